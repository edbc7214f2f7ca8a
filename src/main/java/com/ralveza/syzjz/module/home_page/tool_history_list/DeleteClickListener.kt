/*
 * Handles the confirm button of the delete dialog: it finds the stored record with the tapped
 * item's timestamp, deletes it, reloads the list and closes the dialog.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list

import android.app.Dialog
import android.view.View

import com.ralveza.syzjz.data.bean.ToolRecord

internal class DeleteClickListener(private val fragment: ToolHistoryListFragment, private val t: ToolRecord, private val dialog: Dialog?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val storedRecord =
            fragment.viewModel.database?.getToolDao()?.findByTimestamp(t.timestamp)
        fragment.viewModel.database?.getToolDao()?.delete(storedRecord)
        // The refresh removes the deleted item from the grid.
        fragment.viewModel.refresh()

        if (dialog != null) {
            dialog.cancel()
        }
    }
}
