/*
 * Callable tied to a MineFragment that opens the member screen, passing null, only for users who
 * aren't VIP.
 */
package com.ralveza.syzjz.module.mine

import com.welsalia.common.AhzyCommonUtil
import com.ralveza.syzjz.module.mine.member.MemberFragment

class LoginCheckLambda(private val fragment: MineFragment) : (() -> Unit) {
    override fun invoke() {
        if (!AhzyCommonUtil.isVip(fragment.requireContext())) {
            MemberFragment.Launcher.start(fragment, null)
        }
    }
}
