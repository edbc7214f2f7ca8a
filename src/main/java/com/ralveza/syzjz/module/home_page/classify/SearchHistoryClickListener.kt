package com.ralveza.syzjz.module.home_page.classify

import android.view.View
import com.welsalia.base.arch.list.adapter.OnItemClickListener

class SearchHistoryClickListener(val fragment: ClassifyListFragment) : OnItemClickListener<String> {
    override fun onItemClick(view: View, t: String) {

        t.apply {
            // The keyword only changes through the fragment's TextWatcher, which acts only while
            // the search box has focus.
            fragment.binding.editSearch.setText(toString())
            fragment.viewModel.onRefresh()
        }
    }
}
