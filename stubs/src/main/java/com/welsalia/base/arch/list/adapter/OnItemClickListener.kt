// Maker's base library (missing interface): a tap on a row of a CommonAdapter list.
package com.welsalia.base.arch.list.adapter

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, t: T)
}
