/*
 * Binds the delete layout's No and Yes buttons. No only closes the dialog. Yes first acts on the
 * fragment's record database, then closes the dialog and calls navigateBack on the fragment.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import android.app.Dialog
import android.view.View
import android.widget.Button
import com.ralveza.syzjz.R
import java.io.File

/**
 * Confirming deletes the record whose id is the precut file's base name, then leaves the page.
 */
class DeleteDialogInit(private val fragment: SavePhotoFragment) :
    (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {

        val tvNo: Button = view.findViewById(R.id.tv_No)
        tvNo.setOnClickListener {
            dialog.dismiss()
        }

        val tvYes: Button = view.findViewById(R.id.tv_Yes)
        tvYes.setOnClickListener {

            // Needs pictorialRecord to be set and its image file name to be numeric. For example,
            // .../12345.jpg gives 12345, while a non-numeric name throws NumberFormatException.
            val timestamp = File(fragment.pictorialRecord!!.imageUrl).nameWithoutExtension.toLong()
            // If the database or DAO is null, nothing is deleted, but the dialog still closes and
            // the page is left.
            fragment.viewModel.pictorialRecordDatabase?.pictorialRecordDao()?.let { it.delete(it.findByTimestamp(timestamp)) }

            dialog.dismiss()
            fragment.navigateBack()
        }

    }

}
