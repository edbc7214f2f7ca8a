/*
 * Once the pay dialog's binding exists, wires its two payment buttons, one to a MultiClickListener
 * and the other to PayClickListener, each given the fragment, the binding dialog and the dialog.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import app.dialog.BindingDialog
import com.welsalia.base.arch.list.adapter.MultiClickListener
import com.ralveza.syzjz.databinding.DialogPayBinding

class PayDialogAction(
    private val fragment: DerivePhotoFragment, private val bindDialog: BindingDialog<DialogPayBinding>,
) : Function2<DialogPayBinding, Dialog?, Unit> {
    override fun invoke(binding: DialogPayBinding, dialog: Dialog?) {
        binding.alipayPay.setOnClickListener(MultiClickListener(2, fragment, bindDialog, dialog))
        binding.wechatPay.setOnClickListener(PayClickListener(dialog, bindDialog, fragment))
    }

}
