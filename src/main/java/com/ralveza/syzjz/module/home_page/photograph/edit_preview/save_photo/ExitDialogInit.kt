/*
 * Binds the exit layout's buttons. No closes only the passed dialog. Yes closes that dialog and
 * also dismisses the owning LayoutDialog through dismissAllowingStateLoss.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import android.app.Dialog
import android.view.View
import android.widget.Button
import app.dialog.LayoutDialog
import com.ralveza.syzjz.R

class ExitDialogInit(private val commonDialog: LayoutDialog) :
    (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {

        val tvNo: Button = view.findViewById(R.id.tv_No)
        tvNo.setOnClickListener {
            dialog.dismiss()
        }

        val tvYes: Button = view.findViewById(R.id.tv_Yes)
        tvYes.setOnClickListener {
            dialog.dismiss()
            commonDialog.dismissAllowingStateLoss()
        }

    }

}
