package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.ralveza.syzjz.R

/**
 * Confirming deletes the record whose id is the precut file's base name, then returns to the home
 * screen.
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

            // The file name without extension must be a numeric record id; anything else throws
            // NumberFormatException.
            val part1 = fragment.viewModel.precutFile!!.nameWithoutExtension.toLong()
            fragment.viewModel.pictorialRecordDatabase?.pictorialRecordDao()?.physicalDeleteById(part1)

            dialog.dismiss()
            // Pops back to the home fragment but keeps it on the stack.
            fragment.findNavController().popBackStack(R.id.homeFragment, false)
        }

    }

}
