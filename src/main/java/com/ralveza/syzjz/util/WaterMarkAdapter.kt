/*
 * Adapter that reports zero items and returns null for any position, while supplying the
 * item_water_mark layout as its row view.
 */
package com.ralveza.syzjz.util

import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.ralveza.syzjz.R

class WaterMarkAdapter : CommonAdapter<Any>() {

    override fun getItemCount(): Int {
        return 0
    }

    /**
     * Null is returned for every position, whatever the value.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    // Item layout resource for this adapter
    override fun getLayoutId(): Int {
        return R.layout.item_water_mark
    }

}
