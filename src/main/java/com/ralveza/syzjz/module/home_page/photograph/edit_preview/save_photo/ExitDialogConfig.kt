/*
 * Configures a LayoutDialog with the exit layout and binds its buttons through ExitDialogInit,
 * which keeps that same dialog.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import app.dialog.LayoutDialog
import com.ralveza.syzjz.R

object ExitDialogConfig :
    (LayoutDialog) -> Unit {
    override fun invoke(commonDialog: LayoutDialog) {
        commonDialog.setLayout(R.layout.dialog_exit) { view, dialog -> ExitDialogInit(commonDialog)(view, dialog!!) }
    }
}
