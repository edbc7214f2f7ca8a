/*
 * Binds a list screen layout to an OrderInformationListFragment; its only bound behaviour is a
 * click on mboundView1 that calls the fragment's navigateBack. setPage sets bit 0x1 and
 * invalidateAll sets bit 0x2, and executeBindings rebinds the click on either bit. No observable
 * fields are registered, so onFieldChange never requests work. One
 * OrderInformationPageClickListener is kept in pageClickListener and reused, with only its
 * fragment reference replaced on each rebind.
 */
package com.ralveza.syzjz.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.ImageResourceAdapter
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.module.mine.order_information.OrderInformationListFragment

/**
 * The 0 is the number of observable slots. Entries 2, 4 and 3 are the views given ids in
 * sViewsWithIds: is_empty, recyclerView and refreshLayoutView.
 */
class OrderInformationBaseFragmentListBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : OrderInformationBaseFragmentListBinding(
    component,
    view,
    0,
    bindings[2] as LinearLayout,
    bindings[4] as RecyclerView,
    bindings[3] as SwipeRefreshLayout
) {
    /**
     * mapBindings fills five entries: 0 and 1 by tag, and 2 to 4 through the id table in the
     * companion.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 5,
            OrderInformationBaseFragmentListBindingImpl.sIncludes,
            OrderInformationBaseFragmentListBindingImpl.sViewsWithIds))

    /**
     * Every bit stays set until init's invalidateAll sets the value to 2.
     */
    private var mDirtyFlags = -1L

    private val mboundView0: LinearLayout

    private val mboundView1: LinearLayout

    init {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.setRootTag(view)
        invalidateAll()
    }

    /**
     * Sets bit 0x1. The new fragment reaches the click listener only when executeBindings next
     * runs.
     */
    override fun setPage(Page: OrderInformationListFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Always returns false, because this layout registers no observable fields.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    /**
     * Returns false for ids other than BR.page.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.page -> {
                setPage(variable as OrderInformationListFragment?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page: OrderInformationListFragment? = mPage
        val pageFlags = dirtyFlags and 0x3L
        val pageClickListenerValue: OrderInformationPageClickListener?
        if (pageFlags != 0L && page != null) {
            var listener = pageClickListener
            if (listener == null) {
                // Created on first use and kept, so later rebinds update the same object instead
                // of allocating another.
                listener = OrderInformationPageClickListener()
                pageClickListener = listener
            }
            listener.value = page
            pageClickListenerValue = listener
        } else {
            pageClickListenerValue = null
        }
        if (pageFlags != 0L) {
            ImageResourceAdapter.bindClick(
                this.mboundView1,
                pageClickListenerValue,
                null
            )
        }
    }

    // Listener Stub Implementations
    class OrderInformationPageClickListener : View.OnClickListener {
        /**
         * Set by executeBindings to the current page; onClick calls this fragment's navigateBack.
         */
        @JvmField
        var value: OrderInformationListFragment? = null

        override fun onClick(arg0: View) {
            value!!.navigateBack()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps three layout ids to binding indexes 2 to 4, matching the casts passed to the
         * superclass constructor.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.is_empty, 2)
            sViewsWithIds.put(R.id.refreshLayoutView, 3)
            sViewsWithIds.put(R.id.recyclerView, 4)
        }
    }

    // old listeners
    private var pageClickListener: OrderInformationPageClickListener? =
        null
}
