package com.ralveza.syzjz.module.mine.accountsetting

internal fun AccountSettingFragment.refreshAccountSetting() {
    val mode = AccountSettingFragment.DEFAULT_MODE
    // Runs only after a successful call and closes this page.
    finishPage()
}
