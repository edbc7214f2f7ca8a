/*
 * Configures a LayoutDialog with the delete layout and passes its view and dialog to
 * DeleteDialogInit for the given fragment.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import app.dialog.LayoutDialog
import com.ralveza.syzjz.R

class DeleteDialogConfig(private val fragment: SavePhotoFragment) :
    (LayoutDialog) -> Unit {
    override fun invoke(commonDialog: LayoutDialog) {
        commonDialog.setLayout(R.layout.dialog_delete) { view, dialog -> DeleteDialogInit(fragment)(view, dialog!!) }
    }
}
