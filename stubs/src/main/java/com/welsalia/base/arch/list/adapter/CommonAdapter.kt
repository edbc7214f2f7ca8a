// Maker's base library (missing class): a list adapter whose rows are data-binding layouts. Each row
// binds its item to the variable [itemVariableId]. A listener that is an OnItemClickListener gets the
// row's taps: through the layout's click variable [listenerVariableId], or on the whole row when that
// is 0; an OnItemLongClickListener gets long presses on the whole row.
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diff.ItemDiffCallback

abstract class CommonAdapter<T : Any>(
    diff: DiffUtil.ItemCallback<T>? = null,
    private val itemVariableId: Int = 0,
    private val listenerVariableId: Int = 0,
    private val listener: Any? = null,
    /** Id of the layout's root view, kept for the maker's row animations; unused here. */
    private val animationId: Int = 0
) : ListAdapter<T, CommonAdapter.BindingHolder>(diff ?: ItemDiffCallback()) {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(itemVariableId, item)
        @Suppress("UNCHECKED_CAST")
        val rowClick = (listener as? OnItemClickListener<T>)?.let { click ->
            View.OnClickListener { click.onItemClick(it, item) }
        }
        if (listenerVariableId != 0) {
            holder.binding.setVariable(listenerVariableId, rowClick ?: listener)
        } else if (rowClick != null) {
            holder.itemView.setOnClickListener(rowClick)
        }
        @Suppress("UNCHECKED_CAST")
        (listener as? OnItemLongClickListener<T>)?.let { press ->
            holder.itemView.setOnLongClickListener { press.onItemLongClick(it, item) }
        }
        holder.binding.executePendingBindings()
    }
}
