/*
 * Ends the account settings page through finishPage() after a successful cancellation.
 */
package com.ralveza.syzjz.module.mine.accountsetting

internal fun AccountSettingFragment.refreshAccountSetting() {
    finishPage()
}
