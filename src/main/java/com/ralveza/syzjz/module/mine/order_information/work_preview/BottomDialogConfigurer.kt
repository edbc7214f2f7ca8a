/*
 * Configures the payment bottom sheet: applied to a dialog, it sets the dialog_pay layout and
 * installs a PayDialogBinder to wire the buttons once the binding is ready.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import com.ralveza.syzjz.R
import com.ralveza.syzjz.databinding.DialogPayBinding
import ui.dialog.BindingBottomSheetDialog

class BottomDialogConfigurer(
    private val fragment: WorkPreviewFragment
) : Function1<BindingBottomSheetDialog<DialogPayBinding>, Unit> {

    override fun invoke(bottomDialog: BindingBottomSheetDialog<DialogPayBinding>) {
        bottomDialog.layoutId = R.layout.dialog_pay
        bottomDialog.onBindingReady = PayDialogBinder(fragment, bottomDialog)
    }
}
