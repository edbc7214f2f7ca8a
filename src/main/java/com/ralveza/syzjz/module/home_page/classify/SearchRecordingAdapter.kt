/*
 * Adapter for the search-history strings, using item_search_recording for each entry and binding
 * items and clicks through the viewModel and onClickListener variables.
 */
package com.ralveza.syzjz.module.home_page.classify

import diff.ItemDiffCallback
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R

class SearchRecordingAdapter(diffCallback: ItemDiffCallback<String>, itemClickListener: SearchHistoryClickListener) :
    CommonAdapter<String>(diffCallback, BR.viewModel, BR.onClickListener, itemClickListener) {
    override fun getLayoutId() = R.layout.item_search_recording


}
