/*
 * Handles a tap on the WeChat Pay option, mirroring the Alipay listener but with the WEPAY channel
 * and its own description. It checks the price flag, then starts a one-time payment. On success,
 * the callback fills the indent's paid status, amount, timestamp and trade number, updates it in
 * the database, and posts pay time and number to the view model.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import android.app.Dialog
import android.view.View
import ui.dialog.BindingBottomSheetDialog
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.PayChannel
import com.ralveza.syzjz.databinding.DialogPayBinding
import toast.ToastUtil
import java.text.SimpleDateFormat

class WechatPayClickListener(
    private val fragment: WorkPreviewFragment,
    private val bottomDialog: BindingBottomSheetDialog<DialogPayBinding>,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null priceReady is not treated as false, so payment proceeds and relies on price.value
        // being set.
        if (fragment.mViewModel.priceReady.value == false) {
            ToastUtil.show(bottomDialog, "商品信息加载有误")
        } else {
            AhzyCommonUtil.pay(
                bottomDialog.requireActivity(),
                PayChannel.WEPAY,
                "证件照微信单次付费",
                fragment.mViewModel.price.value!!.toDouble()
            ) { isSuccess, resp, _, _ ->
                fragment.mViewModel.hideLoading()
                if (isSuccess) {
                    fragment.mViewModel.apply {
                        indent!!.indentStatus = true
                        indent!!.indentMoney = price.value!!.toDouble()
                        // The payTime string is parsed with the pattern yyyy-MM-dd HH:mm:ss into
                        // milliseconds, the form the fragment stores and reformats.
                        indent!!.indentTimestamp =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(resp!!.payTime).time
                        indent!!.indentNumber = resp.tradeNo
                        indentDatabase!!.indentDao().update(indent!!)
                        payTime.postValue(resp.payTime)
                        indentNumber.postValue(resp.tradeNo)
                    }
                } else {
                    fragment.mViewModel.loading.postValue(false)
                    ToastUtil.show(bottomDialog, "付款失败")
                }
            }
            // Cancelling here happens right after pay is called, without waiting for the payment
            // callback.
            dialog!!.cancel()

        }
    }
}
