/*
 * Runs an Alipay payment through PayTask.payV2 and turns its status into a pair. Status 9000 gives
 * (true, null); any other status writes a log line and gives (false, (code, message)).
 */
package app.pay

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import logging.Logger
import payment.PaymentHandler
import payresult.PayResult

class AliPayProcessor : PaymentHandler {

    companion object {

        /**
         * 支付成功的结果码
         */
        private const val CODE_SUCCESS = 9000

    }

    /**
     * 发起支付宝支付
     * @param orderInfo 支付宝订单信息
     */
    override fun pay(activity: Activity, orderInfo: String): Pair<Any, Any?>? {
        val payTask = PayTask(activity)
        // 拉起支付宝支付UI
        val payResult = PayResult(payTask.payV2(orderInfo, true))
        // 若支付结果不是预期值, 则输出日志并提供错误信息
        return if (!TextUtils.equals(payResult.resultStatus, CODE_SUCCESS.toString())) {
            Logger.instance.e("aliPay error: $payResult, orderInfo: $orderInfo")
            // A non-numeric status becomes 10000. For example, status 6001 yields (false, (6001,
            // message)).
            Pair(false, Pair(payResult.resultStatus.toIntOrNull() ?: 10000, payResult.message))
        } else {
            // 支付成功
            Pair(true, null)
        }
    }

}
