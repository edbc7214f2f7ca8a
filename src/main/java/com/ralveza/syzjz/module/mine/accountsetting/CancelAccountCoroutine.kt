/*
 * Cancels the account by calling AhzyCommonUtil.logout(); any exception reaches the caller.
 */
package com.ralveza.syzjz.module.mine.accountsetting

import com.welsalia.common.AhzyCommonUtil

internal suspend fun AccountSettingFragment.cancelAccount() {
    AhzyCommonUtil.logout()
}
