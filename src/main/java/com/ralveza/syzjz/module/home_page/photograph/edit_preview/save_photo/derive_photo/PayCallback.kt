/*
 * Handles a payment result for the pay dialog, hiding the loading state first. On success it
 * inserts an Indent holding the view model timestamp, the current time, the trade number and the
 * price, then posts vipFlag true. On failure it posts vipFlag false and shows a toast. The dialog
 * is cancelled either way.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.ralveza.syzjz.data.bean.Indent
import com.ralveza.syzjz.databinding.DialogPayBinding
import app.dialog.BindingDialog
import toast.ToastUtil
import java.util.Date

class PayCallback(
    private val dialog: Dialog?, private val bindDialog: BindingDialog<DialogPayBinding>,
    private val fragment: DerivePhotoFragment
) : Function4<Boolean, OrderStatusWithOutTokenResp?, Int?, String?, Unit> {
    override fun invoke(success: Boolean, orderResp: OrderStatusWithOutTokenResp?, code: Int?, errorInfo: String?) {
        fragment.viewModel.hideLoading()
        if (success) {
            // Needs a non-null indentDatabase and orderResp, and a priceText that parses as a
            // Double, such as the text GoodsCallbackSuspend writes; any null throws before vipFlag
            // is posted.
            fragment.viewModel.indentDatabase!!.indentDao().insert(
                Indent(
                    fragment.viewModel.timestamp,
                    Date().time,
                    orderResp!!.tradeNo,
                    true,
                    fragment.viewModel.priceText.value!!.toDouble(),
                    true
                )
            )
            fragment.viewModel.vipFlag.postValue(true)
            dialog?.cancel()
        } else {
            fragment.viewModel.vipFlag.postValue(false)
            ToastUtil.showToast(bindDialog, "付款失败")
            dialog?.cancel()
        }

    }
}
