/*
 * Gives a LayoutDialog the dialog_exit layout and passes ExitDialogInitializer to setLayout to
 * wire its buttons for this fragment.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import app.dialog.LayoutDialog
import com.ralveza.syzjz.R

/**
 * 退出确认对话框构建器
 * 设置对话框布局和初始化逻辑
 */
class ExitDialogBuilder(private val fragment: EditPreviewFragment) : Function1<LayoutDialog, Unit> {
    override fun invoke(dialog: LayoutDialog) {
        dialog.setLayout(R.layout.dialog_exit, ExitDialogInitializer(fragment))
    }
}
