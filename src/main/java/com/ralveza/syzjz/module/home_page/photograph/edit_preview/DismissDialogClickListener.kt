/*
 * Dismisses the given dialog on click; the dialog must be non-null when the button is tapped.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.app.Dialog
import android.view.View

/**
 * 关闭对话框的点击监听器
 */
class DismissDialogClickListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }
}
