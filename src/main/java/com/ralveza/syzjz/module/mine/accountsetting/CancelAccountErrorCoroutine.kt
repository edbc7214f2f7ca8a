/*
 * Shows a failure toast through ToastUtil, passing it the dialog, when account cancellation
 * throws.
 */
package com.ralveza.syzjz.module.mine.accountsetting

import app.dialog.LayoutDialog
import toast.ToastUtil

/**
 * 退出失败
 */
internal fun AccountSettingFragment.cancelAccountError(
    dialog: LayoutDialog,
    throwable: Throwable
) {
    ToastUtil.showToast(dialog, "退出失败，请稍后再试")
}
