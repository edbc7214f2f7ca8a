/*
 * Adapts HotBean items to the item_home_page_hot layout through CommonAdapter, binding each item
 * as the layout's viewModel variable and passing taps to HotItemClickListener.
 */
package com.ralveza.syzjz.module.home_page

import diff.ItemDiffCallback
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.bean.HotBean

/**
 * 热门列表适配器
 */
class HotAdapter(diffCallback: ItemDiffCallback<HotBean>, listener: HotItemClickListener) :
    CommonAdapter<HotBean>(diffCallback,
        BR.viewModel,0,listener,220){
    override fun getLayoutId(): Int{
        return R.layout.item_home_page_hot
    }

}
