/*
 * Logs the current account out; any exception reaches the caller.
 */
package com.ralveza.syzjz.module.mine.accountsetting

import com.welsalia.common.AhzyCommonUtil

/**
 * 退出
 */
internal suspend fun AccountSettingFragment.logout() {
    AhzyCommonUtil.logout()
}
