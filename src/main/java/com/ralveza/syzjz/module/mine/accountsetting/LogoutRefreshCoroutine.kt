package com.ralveza.syzjz.module.mine.accountsetting

internal fun AccountSettingFragment.logoutRefresh() {
    val mode = DEFAULT_MODE
    // Closes the page once logout has finished.
    closePage()
}
