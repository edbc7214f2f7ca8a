/*
 * Builds the confirm dialog for logging out. It uses the shared hint layout with yes/no buttons
 * and ignores touches outside the dialog. The confirm button is handed to LogoutConfirmListener
 * along with the fragment and the outer dialog.
 */
package com.ralveza.syzjz.module.mine.accountsetting

import com.ralveza.syzjz.R
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.CancelDialogClickListener
import app.dialog.LayoutDialog
import kotlinx.android.synthetic.main.dialog_hint.view.*

/**
 * 退出当前账号
 */
class LogoutDialogInit(private val fragment: AccountSettingFragment) :
    Function1<LayoutDialog, Unit> {
    override fun invoke(layoutDialog: LayoutDialog) {
        layoutDialog.setCancelOnTouchOutside(false)
        layoutDialog.setDimAmount(0.7f)
        layoutDialog.setLayout(R.layout.dialog_hint) { view, dialog ->
            view.dialog_title.text = "温馨提示"
            view.dialog_content.text = "是否确认退出当前账号？"
            view.dialog_cancel.text = "否"
            view.dialog_notarize.text = "是"
            view.dialog_cancel.setOnClickListener(
                CancelDialogClickListener(
                    dialog
                )
            )
            // Passes layoutDialog, the outer dialog, not the lambda's dialog that the cancel
            // listener receives.
            view.dialog_notarize.setOnClickListener(LogoutConfirmListener(fragment, layoutDialog))

        }
    }
}
