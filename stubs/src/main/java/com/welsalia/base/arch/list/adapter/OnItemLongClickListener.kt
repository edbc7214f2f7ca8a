// Maker's base library (missing interface): a long press on a row of a CommonAdapter list.
package com.welsalia.base.arch.list.adapter

import android.view.View

interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View, t: T): Boolean
}
