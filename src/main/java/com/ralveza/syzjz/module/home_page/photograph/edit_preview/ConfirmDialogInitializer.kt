/*
 * Wires a dialog layout's tv_No button to close the dialog and its tv_Yes button to close it and
 * send the fragment back. rootView must hold both ids as Buttons.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.ralveza.syzjz.R

/**
 * 确认对话框初始化处理器
 */
class ConfirmDialogInitializer(private val fragment: EditPreviewFragment) : Function2<View, Dialog?, Unit> {
    override fun invoke(rootView: View, dialog: Dialog?) {
        rootView.findViewById<Button>(R.id.tv_No).setOnClickListener(DismissDialogClickListener(dialog))
        rootView.findViewById<Button>(R.id.tv_Yes).setOnClickListener(ExitDialogConfirmListener(dialog, fragment))
    }
}
