/*
 * Handles the keyboard's search action by reloading the list with the keyword that is already in
 * the view model, then appending the box's text to the fragment's searchHistory and showing it.
 * Repeated searches are not de-duplicated, so the same keyword can appear many times.
 */
package com.ralveza.syzjz.module.home_page.classify

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welsalia.base.arch.list.adapter.CommonAdapter

class SearchEditorActionListener(val fragment: ClassifyListFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.viewModel.onRefresh()
            fragment.viewModel.let {
                val list =  fragment.searchHistory
                // The fragment's list is changed in place, and that same object is handed to the
                // adapter.
                list.add(fragment.binding.editSearch.text.toString())
                (fragment.binding.rvSearchRecording.adapter as CommonAdapter<String>).submitList(
                    list
                )
                (fragment.binding.rvSearchRecording.adapter as CommonAdapter<String>).notifyDataSetChanged()
            }
        }
        // Returning false leaves the event unconsumed, so the default editor-action handling still
        // runs.
        return false
    }
}
