package com.ralveza.syzjz.module.home_page.classify

import com.welsalia.base.arch.list.AdapterHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.ralveza.syzjz.R

/**
 * Lists the in-memory search history strings. Tapping one puts it back into the search box.
 */
class SearchRecordingAdapter(adapterHelper: AdapterHelper, itemClickListener: SearchHistoryClickListener) :
    CommonAdapter<String>(adapterHelper, 21, 15, itemClickListener) {
    override fun getLayoutId() = R.layout.item_search_recording


}
