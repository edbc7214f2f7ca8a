/*
 * Shows the logout-failure toast through ToastUtil, passing it the given dialog.
 */
package com.ralveza.syzjz.module.mine.accountsetting

import app.dialog.LayoutDialog
import toast.ToastUtil

/**
 * 退出失败
 */
internal fun AccountSettingFragment.logoutError(
    dialog: LayoutDialog,
    throwable: Throwable
) {
    ToastUtil.showToast(dialog, "退出失败，请稍后再试")
}
