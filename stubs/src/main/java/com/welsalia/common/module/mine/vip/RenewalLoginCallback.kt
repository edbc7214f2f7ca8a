// Maker's common library (missing class): what the membership page does once the user has signed in
// to buy a renewing (Alipay) plan: it pays for the selected plan.
package com.welsalia.common.module.mine.vip

class RenewalLoginCallback(private val fragment: AhzyVipFragment<*, *>) : () -> Unit {
    override fun invoke() {
        AhzyVipFragment.pay(fragment)
    }
}
