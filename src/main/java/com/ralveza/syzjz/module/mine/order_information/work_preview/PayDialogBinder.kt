/*
 * Binds the payment sheet once its view binding is ready. The WeChat button and the Alipay button
 * each get their own click listener, built from the fragment, the sheet and the platform dialog,
 * which may be null.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import android.app.Dialog
import com.ralveza.syzjz.databinding.DialogPayBinding
import ui.dialog.BindingBottomSheetDialog

class PayDialogBinder(
    private val fragment: WorkPreviewFragment,
    private val bottomDialog: BindingBottomSheetDialog<DialogPayBinding>
) : Function2<DialogPayBinding, Dialog?, Unit> {

    override fun invoke(dialogPayBinding: DialogPayBinding, dialog: Dialog?) {
        dialogPayBinding.wechatPay.setOnClickListener(WechatPayClickListener(fragment, bottomDialog, dialog))
        dialogPayBinding.alipayPay.setOnClickListener(AlipayClickListener(fragment, bottomDialog, dialog))
    }
}
