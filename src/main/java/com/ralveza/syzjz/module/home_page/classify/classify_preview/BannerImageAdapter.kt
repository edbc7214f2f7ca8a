/*
 * Binds Int items, the drawable ids the preview banner passes in, into R.layout.item_image rows
 * through CommonAdapter, which takes the diff callback and click listener.
 */
package com.ralveza.syzjz.module.home_page.classify.classify_preview

import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R

import diff.ItemDiffCallback

class BannerImageAdapter(diff: ItemDiffCallback<Int>, listener: OnItemClickListener<Int>) :
    CommonAdapter<Int>(diff, BR.viewModel, 0, listener, 220) {

    override fun getLayoutId(): Int = R.layout.item_image
}
