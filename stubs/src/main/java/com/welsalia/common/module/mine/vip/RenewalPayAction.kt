// Maker's common library (missing class): the pay step of a renewing (Alipay) plan, run once the user
// has signed in: it pays for the selected plan; [onPaid], when given, runs after a paid answer.
package com.welsalia.common.module.mine.vip

class RenewalPayAction(
    private val fragment: AhzyVipFragment<*, *>,
    private val onPaid: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        AhzyVipFragment.pay(fragment, onPaid)
    }
}
