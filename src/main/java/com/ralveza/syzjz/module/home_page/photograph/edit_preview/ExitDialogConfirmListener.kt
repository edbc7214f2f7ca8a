/*
 * On click, closes the dialog and then calls navigateBack on the fragment; the dialog must be
 * non-null.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.app.Dialog
import android.view.View

/**
 * 退出确认按钮的点击监听器
 */
class ExitDialogConfirmListener(
    private val dialog: Dialog?,
    private val fragment: EditPreviewFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog!!.dismiss()
        fragment.navigateBack()
    }
}
