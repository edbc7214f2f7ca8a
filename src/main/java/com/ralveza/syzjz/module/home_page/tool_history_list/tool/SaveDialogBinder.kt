/*
 * Wires the save dialog's buttons: yes closes the tool fragment and cancels the dialog through
 * CancelDialogClickListener.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import android.app.Dialog
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.DismissDialogClickListener
import com.ralveza.syzjz.databinding.DialogSaveBinding

class SaveDialogBinder(private val fragment: ToolFragment) : (DialogSaveBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogSaveBinding, dialog: Dialog?) {
        // The fragment is closed before the dialog is cancelled.
        binding.tvYes.setOnClickListener(CancelDialogClickListener(fragment, dialog))

        // The no button only dismisses the dialog.
        binding.tvNo.setOnClickListener(DismissDialogClickListener(dialog))

    }
}
