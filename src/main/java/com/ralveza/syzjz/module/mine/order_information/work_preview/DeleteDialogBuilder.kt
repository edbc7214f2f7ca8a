/*
 * Fills a LayoutDialog with the delete-confirmation layout. The No button only dismisses the
 * dialog, and the Yes button gets a DeleteConfirmListener that receives the same dialog and this
 * preview fragment.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.ralveza.syzjz.R
import app.dialog.LayoutDialog

class DeleteDialogBuilder(private val fragment: WorkPreviewFragment) :
    (LayoutDialog) -> Unit {
    override fun invoke(commonDialog: LayoutDialog) {
        commonDialog.setLayout(R.layout.dialog_delete) { view: View, dialog: Dialog? ->
            view.findViewById<Button>(R.id.tv_No).setOnClickListener(DismissClickListener(dialog))
            view.findViewById<Button>(R.id.tv_Yes).setOnClickListener(
                DeleteConfirmListener(
                    dialog, fragment
                )
            )
        }
    }
}
