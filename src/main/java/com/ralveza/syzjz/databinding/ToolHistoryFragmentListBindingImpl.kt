/*
 * Binds a tool history list screen to a ToolHistoryListFragment (page) and a
 * ToolHistoryListViewModel, whose title and isEmpty LiveData fill observable slots 0 and 1. The
 * dirty bits are 0x1 title change, 0x2 isEmpty change, 0x4 new page, 0x8 new view model and 0x10
 * full refresh. executeBindings tests combinations of these so each view is rebound only when one
 * of its inputs changed. isEmpty decides whether appPageStateContainer or the empty-state
 * mboundView5 is shown, and the title feeds both a heading and an upload hint. Back clicks go
 * through a reused ToolHistoryPageClickListener; taps on the empty state reach the page's
 * pickImage through mCallback16 and _internalCallbackOnClick.
 */
package com.ralveza.syzjz.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.ImageResourceAdapter
import callback.BindingCallbackListener
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListFragment
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListViewModel
import app.view.BindingAdapters

/**
 * The superclass receives 2 observable slots and the views at indexes 1, 8 and 7. Indexes 8 and 7
 * come from the id table, and index 1 is found by tag.
 */
class ToolHistoryFragmentListBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ToolHistoryFragmentListBinding(
    component,
    view,
    2,
    bindings[1] as FrameLayout,
    bindings[8] as RecyclerView,
    bindings[7] as SwipeRefreshLayout
), BindingCallbackListener.CallbackHandler {
    /**
     * mapBindings fills nine entries: 0 to 6 by tag, and 7 and 8 through the companion's id table.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 9,
            ToolHistoryFragmentListBindingImpl.sIncludes,
            ToolHistoryFragmentListBindingImpl.sViewsWithIds))

    /**
     * Every bit stays set until init's invalidateAll narrows it to 0x10.
     */
    private var mDirtyFlags = -1L

    private val mboundView0: FrameLayout

    private val mboundView2: LinearLayout

    private val mboundView3: TextView

    private val mboundView4: TextView

    private val mboundView5: LinearLayout

    private val mboundView6: TextView

    /**
     * Built once in init, with this binding as handler and id 1. It is attached to mboundView5
     * only on a full refresh.
     */
    private val mCallback16: View.OnClickListener?

    init {
        // appPageStateContainer is assigned by the superclass, so only its tag is cleared here.
        this.appPageStateContainer.setTag(null)
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView2 = bindings[2] as LinearLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as LinearLayout
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.setTag(null)
        this.setRootTag(view)
        // listeners
        mCallback16 = BindingCallbackListener(this, 1)
        invalidateAll()
    }

    /**
     * Sets bit 0x4, which rebinds only the back click. pickImage reads mPage at click time, so it
     * needs no rebind.
     */
    override fun setPage(Page: ToolHistoryListFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x8 re-reads both LiveData values and moves both registrations to the new view model.
     */
    override fun setViewModel(viewModel: ToolHistoryListViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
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
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        // Slot 0 is the title and slot 1 is isEmpty, matching the updateLiveDataRegistration
        // calls; any other slot returns false.
        when (localFieldId) {
            0 -> return onChangeViewModelTitle(`object` as MutableLiveData<String>?,
                fieldId)
            1 -> return onChangeViewModelIsEmpty(`object` as MutableLiveData<Boolean>?,
                fieldId)
        }
        return false
    }

    /**
     * Only BR._all counts. It sets bit 0x1, which rebinds the heading and the hint.
     */
    private fun onChangeViewModelTitle(
        ViewModelTitle: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only BR._all counts. It sets bit 0x2, which rebinds the visibility of the two state views.
     */
    private fun onChangeViewModelIsEmpty(
        ViewModelIsEmpty: MutableLiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false for ids other than BR.page and BR.viewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.page -> {
                setPage(variable as ToolHistoryListFragment?)
            }
            BR.viewModel -> {
                setViewModel(variable as ToolHistoryListViewModel?)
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
        val page: ToolHistoryListFragment? = mPage
        val viewModel: ToolHistoryListViewModel? = mViewModel
        // 0x14 is a new page or a full refresh.
        val pageFlags = dirtyFlags and 0x14L
        val pageClickListenerValue: ToolHistoryPageClickListener?
        if (pageFlags != 0L && page != null) {
            var listener = pageClickListener
            if (listener == null) {
                listener = ToolHistoryPageClickListener()
                pageClickListener = listener
            }
            listener.value = page
            pageClickListenerValue = listener
        } else {
            pageClickListenerValue = null
        }
        var viewModelTitleValue: String? = null
        var uploadHintText: String? = null
        var isEmpty = false
        var notEmpty = false
        // 0x1b leaves out only the page bit, so a page-only change skips reading the view model.
        if ((dirtyFlags and 0x1bL) != 0L) {
            // 0x19 covers a title change, a new view model or a full refresh. Re-registering slot
            // 0 moves observation to the current view model's title.
            if ((dirtyFlags and 0x19L) != 0L) {
                val titleData: LiveData<String>? = viewModel?.title
                updateLiveDataRegistration(0, titleData)
                viewModelTitleValue = titleData?.value
                // Built from the title in the same pass, so the heading and the hint are always
                // set together.
                uploadHintText = "点击上传需要" + viewModelTitleValue + "的照片"
            }
            // 0x1a covers an isEmpty change, a new view model or a full refresh, and slot 1
            // follows the current isEmpty. Example: a null view model or value unboxes to false,
            // so notEmpty is true, the container is shown and mboundView5 is hidden.
            if ((dirtyFlags and 0x1aL) != 0L) {
                val emptyData: LiveData<Boolean>? = viewModel?.isEmpty
                updateLiveDataRegistration(1, emptyData)
                isEmpty =
                    ViewDataBinding.safeUnbox(emptyData?.value)
                notEmpty =
                    ViewDataBinding.safeUnbox(!isEmpty)
            }
        }
        // isEmpty and notEmpty are opposites here, so exactly one of the two views is made
        // visible.
        if ((dirtyFlags and 0x1aL) != 0L) {
            BindingAdapters.setViewVisible(this.appPageStateContainer,
                notEmpty)
            BindingAdapters.setViewVisible(this.mboundView5,
                isEmpty)
        }
        if (pageFlags != 0L) {
            ImageResourceAdapter.bindClick(
                this.mboundView2,
                pageClickListenerValue,
                null
            )
        }
        // When only isEmpty changed (bit 0x2), this block is skipped and both texts keep their
        // values.
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleValue)
            TextViewBindingAdapter.setText(this.mboundView6, uploadHintText)
        }
        // Runs only on a full refresh: it sets a fixed 15f text size on mboundView4 and attaches
        // the empty-state click, whose target is read at click time.
        if ((dirtyFlags and 0x10L) != 0L) {
            ImageResourceAdapter.bindTextSize(this.mboundView4, 15f)
            ImageResourceAdapter.bindClick(this.mboundView5, this.mCallback16, null)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // sourceId is not checked, since mCallback16 is the only BindingCallbackListener created
        // here. With a null page the tap does nothing.
        mPage?.pickImage()
    }

    /**
     * A single instance is stored in pageClickListener. executeBindings puts the current page into
     * value before binding, and onClick calls that page's navigateBack.
     */
    class ToolHistoryPageClickListener : View.OnClickListener {
        @JvmField
        var value: ToolHistoryListFragment? = null

        override fun onClick(arg0: View) {
            value!!.navigateBack()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Maps the refresh layout and recycler ids to binding indexes 7 and 8, matching the
            // superclass constructor casts.
            sViewsWithIds!!.put(R.id.refreshLayoutView, 7)
            sViewsWithIds.put(R.id.recyclerView, 8)
        }
    }

    // old listeners
    private var pageClickListener: ToolHistoryPageClickListener? =
        null
}
