/*
 * Builds the confirm dialog for cancelling the account. The confirm button runs the cancellation
 * in the fragment's lifecycle scope and then closes the page. If either step throws, it shows a
 * failure toast instead.
 */
package com.ralveza.syzjz.module.mine.accountsetting

import androidx.lifecycle.lifecycleScope
import com.ralveza.syzjz.R
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.DismissDialogClickListener
import app.dialog.LayoutDialog
import kotlinx.android.synthetic.main.dialog_hint.view.*
import kotlinx.coroutines.launch

/**
 * 注销对话框
 */
class CancelAccountDialogInit(private val fragment: AccountSettingFragment) :
    Function1<LayoutDialog, Unit> {
    override fun invoke(layoutDialog: LayoutDialog) {
        // Touching outside will not close it, so the user has to pick a button.
        layoutDialog.setCancelOnTouchOutside(false)
        layoutDialog.setDimAmount(0.7f)
        layoutDialog.setLayout(R.layout.dialog_hint) { view, dialog ->
            view.dialog_title.text = "温馨提示"
            view.dialog_content.text = "是否确认注销当前账号？"
            view.dialog_cancel.text = "否"
            view.dialog_notarize.text = "是"
            view.dialog_cancel.setOnClickListener(
                DismissDialogClickListener(
                    dialog
                )
            )
            view.dialog_notarize.setOnClickListener {
                // Launched in the fragment's lifecycleScope, so the work is cancelled if the
                // fragment is destroyed.
                fragment.lifecycleScope.launch {
                    try {
                        fragment.cancelAccount()
                        // Runs only if cancelAccount returned normally; if it throws, this call is
                        // skipped and control goes to the catch.
                        fragment.refreshAccountSetting()
                    } catch (e: Throwable) {
                        fragment.cancelAccountError(layoutDialog, e)
                    }
                }
            }

        }
    }
}
