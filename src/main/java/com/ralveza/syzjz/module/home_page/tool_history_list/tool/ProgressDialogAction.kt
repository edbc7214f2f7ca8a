/*
 * Starts fragment.animSet on the progress image once the dialog is bound; ProgressDialogConfig
 * builds animSet beforehand, and the dialog argument goes unused.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import android.app.Dialog
import com.ralveza.syzjz.databinding.DialogProgressLayoutBinding

class ProgressDialogAction(private val fragment: ToolFragment) : (DialogProgressLayoutBinding, Dialog?) -> Unit {
    override fun invoke(
        binding: DialogProgressLayoutBinding,
        dialog: Dialog?,
    ) {
        binding.ivProgress.startAnimation(fragment.animSet)
    }
}
