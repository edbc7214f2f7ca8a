/*
 * Handles a payment result the same way PayCallback does: it hides loading, then on success
 * records an Indent and posts vipFlag true, and on failure posts false and shows a toast. The
 * dialog is cancelled in both cases. Unlike PayCallback, it ends by asking the view model to
 * refresh the user state.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Dialog
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.ralveza.syzjz.data.bean.Indent
import com.ralveza.syzjz.databinding.DialogPayBinding
import app.dialog.BindingDialog
import toast.ToastUtil
import java.util.Date

class PayResultCallback(
    private val dialog: Dialog?, private val bindDialog: BindingDialog<DialogPayBinding>,
    private val fragment: DerivePhotoFragment
) : Function4<Boolean, OrderStatusWithOutTokenResp?, Int?, String?, Unit> {
    override fun invoke(success: Boolean, orderResp: OrderStatusWithOutTokenResp?, code: Int?, errorInfo: String?) {
        fragment.viewModel.hideLoading()
        if (success) {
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
        // Runs after both branches, so the user state is refreshed whether the payment succeeded
        // or failed, but not if an earlier !! threw.
        fragment.viewModel.refreshUserState()
    }
}
