/*
 * On click, closes the tool fragment, then cancels the dialog; with a null dialog only the close
 * runs.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import android.app.Dialog
import android.view.View

class CancelDialogClickListener(private val fragment: ToolFragment, private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.close()
        dialog?.cancel()

    }
}
