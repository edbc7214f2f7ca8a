package com.ralveza.syzjz.module.mine.accountsetting

internal fun AccountSettingFragment.logoutRefresh() {
    val mode = AccountSettingFragment.DEFAULT_MODE
    // Closes the page once logout has finished.
    finishPage()
}
