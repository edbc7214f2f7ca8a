/*
 * Suspending extension that starts the library's login from the fragment's hosting activity.
 */
package com.ralveza.syzjz.module.mine

import com.welsalia.common.AhzyCommonUtil

suspend fun MineFragment.loginCoroutine() {
    AhzyCommonUtil.login(requireActivity(), true)
}
