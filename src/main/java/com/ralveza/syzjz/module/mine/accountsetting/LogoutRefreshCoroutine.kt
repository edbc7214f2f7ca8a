/*
 * Ends the account settings page by calling finishPage().
 */
package com.ralveza.syzjz.module.mine.accountsetting

internal fun AccountSettingFragment.logoutRefresh() {
    finishPage()
}
