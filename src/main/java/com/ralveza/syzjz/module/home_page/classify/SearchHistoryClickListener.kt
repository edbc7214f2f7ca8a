package com.ralveza.syzjz.module.home_page.classify

import android.view.View
import com.welsalia.base.arch.list.adapter.OnItemClickListener

class SearchHistoryClickListener(val fragment: ClassifyListFragment) : OnItemClickListener<String> {
    override fun onItemClick(view: View, t: String) {

        t.apply {
            fragment.binding.editSearch.setText(toString())
            // Set here as well: the fragment's TextWatcher takes the text only while the search
            // box has focus.
            fragment.viewModel.searchKeyword.value = toString()
            fragment.viewModel.type.value = 5 //搜索类型
            fragment.viewModel.onRefresh()
        }
    }
}
