/*
 * Sets the exit dialog's No button to only close the dialog and its Yes button to close it and
 * leave the screen. rootView must hold both ids as Buttons.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.ralveza.syzjz.R

/**
 * 退出确认对话框初始化处理器
 * 使用CancelDialogClickListener和ExitDialogConfirmListener
 */
class ExitDialogInitializer(private val fragment: EditPreviewFragment) : Function2<View, Dialog?, Unit> {
    override fun invoke(rootView: View, dialog: Dialog?) {
        rootView.findViewById<Button>(R.id.tv_No).setOnClickListener(CancelDialogClickListener(dialog))
        rootView.findViewById<Button>(R.id.tv_Yes).setOnClickListener(ExitDialogConfirmListener(dialog, fragment))
    }
}
