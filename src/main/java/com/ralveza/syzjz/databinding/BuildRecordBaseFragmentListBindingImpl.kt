/*
 * Binds a build-record list screen's views to a fragment ("page") and a view model. The setters,
 * the LiveData change handlers and invalidateAll only set bits in a shared dirty mask and ask for
 * a rebind. executeBindings later takes and clears that mask under a lock, then refreshes only the
 * views whose bits are set. These views are a record-name title, an "index/count" label, a pair of
 * layouts shown by whether records exist, and click handlers. Two clicks on the static views go
 * through BindingCallbackListener back into _internalCallbackOnClick, which opens the save-photo
 * screen or a delete dialog.
 */
package com.ralveza.syzjz.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.BindingCallbackListener
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.data.adapter.bindClickScale
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment
import com.ralveza.syzjz.module.mine.build_record.BuildRecordListFragment
import com.ralveza.syzjz.module.mine.build_record.BuildRecordViewModel
import com.ralveza.syzjz.module.mine.build_record.DeleteDialogLambda
import app.dialog.layoutDialog
import adapter.ImageResourceAdapter
import navigation.IntentBuilder
import app.view.BindingAdapters

/**
 * The 4 passed to the superclass is the number of LiveData observation slots, matching slots 0–3
 * registered in executeBindings. Binding slots 8, 9 and 10 come from sViewsWithIds and become the
 * banner, recycler view and refresh layout fields.
 */
open class BuildRecordBaseFragmentListBindingImpl private constructor(
    component: DataBindingComponent?, view: View?, bindings: Array<Any?>
) : com.ralveza.syzjz.databinding.BuildRecordBaseFragmentListBinding(
    component,
    view,
    4,
    bindings[8] as com.to.aboomy.pager2banner.Banner,
    bindings[10] as RecyclerView,
    bindings[9] as SwipeRefreshLayout
), BindingCallbackListener.CallbackHandler {
    // view holders
    private val mboundView0: android.widget.LinearLayout
    private val mboundView1: android.widget.LinearLayout
    private val mboundView2: android.widget.LinearLayout
    private val mboundView3: android.widget.LinearLayout
    private val mboundView4: android.widget.TextView
    private val mboundView5: android.widget.TextView
    private val mboundView6: android.widget.ImageView
    private val mboundView7: android.widget.LinearLayout

    // listeners
    private var mPageOnClickBackAndroidViewViewOnClickListener: PageOnClickBackListener? = null

    // one bit per observed LiveData (0x1..0x8), page (0x10) and viewModel (0x20); 0x40 forces a full rebind
    private var mDirtyFlags = -0x1L

    /**
     * Each mask below combines the bits of the inputs a view depends on with 0x20 (viewModel) and
     * 0x40 (full rebind). A new view model or invalidateAll therefore refreshes everything that
     * depends on it.
     */
    public override fun executeBindings() {
        var hasRecords: Boolean
        var pageOnClickBackAndroidViewViewOnClickListener: PageOnClickBackListener? = null
        val dirtyFlags: Long
        var noRecords: Boolean
        var viewModelPictorialRecordNameJavaLangString: String? = null
        var viewModelPictorialIndexViewModelPictorialNumberJavaLangStringViewModelPictorialIndex: String? =
            null
        // The mask is copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        val viewModel = mViewModel
        // 0x50 covers a page change or a full rebind. One listener instance is kept and its target
        // is updated, and a null page yields a null listener.
        if (dirtyFlags and 0x50L != 0L) {
            if (page != null) {
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    pageOnClickBackAndroidViewViewOnClickListener = PageOnClickBackListener()
                    mPageOnClickBackAndroidViewViewOnClickListener =
                        pageOnClickBackAndroidViewViewOnClickListener
                } else {
                    pageOnClickBackAndroidViewViewOnClickListener =
                        mPageOnClickBackAndroidViewViewOnClickListener
                }
                pageOnClickBackAndroidViewViewOnClickListener!!.value = page
            } else {
                pageOnClickBackAndroidViewViewOnClickListener = null
            }
        } else {
            pageOnClickBackAndroidViewViewOnClickListener = null
        }
        // 0x6f is every bit except 0x10, so page-only changes skip all view-model work.
        if (dirtyFlags and 0x6fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                val viewModelPictorialRecordName = viewModel?.recordName
                // Registering in slot 0 makes the binding observe this LiveData, so later changes
                // arrive in onFieldChange with local id 0.
                updateLiveDataRegistration(
                    0, viewModelPictorialRecordName
                )

                // The LiveData value followed by "照" is what mboundView4 shows; a null LiveData or
                // null value gives "null照".
                viewModelPictorialRecordNameJavaLangString = viewModelPictorialRecordName?.value + "照"
            }
            // A change to either count (0x2) or index (0x8) rebuilds the whole label. For example,
            // currentPage 2 and recordCount 5 give "2/5", and a missing view model gives
            // "null/null".
            if (dirtyFlags and 0x6aL != 0L) {
                val viewModelPictorialNumber = viewModel?.recordCount
                val viewModelPictorialIndex = viewModel?.currentPage
                updateLiveDataRegistration(
                    1, viewModelPictorialNumber
                )
                updateLiveDataRegistration(
                    3, viewModelPictorialIndex
                )

                viewModelPictorialIndexViewModelPictorialNumberJavaLangStringViewModelPictorialIndex =
                    "" + viewModelPictorialIndex?.value + "/" + viewModelPictorialNumber?.value
            }
            if (dirtyFlags and 0x64L != 0L) {
                val viewModelHasRecords = viewModel?.hasRecords
                updateLiveDataRegistration(
                    2, viewModelHasRecords
                )

                noRecords =
                    !safeUnbox(viewModelHasRecords?.value)

                // Visibility is split so that mboundView2 shows when there are records and
                // mboundView3 shows when there are none; a null value unboxes to false, which
                // shows mboundView3.
                hasRecords =
                    safeUnbox(!noRecords)
            } else {
                // These false defaults are never applied, because the visibility calls below use
                // the same 0x64 mask that computed the real values.
                noRecords = false
                hasRecords = false
            }
        } else {
            noRecords = false
            hasRecords = false
        }

        // With a null page this passes a null listener, so clicks on mboundView1 stop reaching the
        // old fragment.
        if (dirtyFlags and 0x50L != 0L) {
            ImageResourceAdapter.bindClick(
                mboundView1, pageOnClickBackAndroidViewViewOnClickListener, null
            )
        }
        if (dirtyFlags and 0x64L != 0L) {
            BindingAdapters.setViewVisible(
                mboundView2, hasRecords
            )
            BindingAdapters.setViewVisible(
                mboundView3, noRecords
            )
        }
        if (dirtyFlags and 0x61L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                mboundView4, viewModelPictorialRecordNameJavaLangString
            )
        }
        if (dirtyFlags and 0x6aL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                mboundView5, viewModelPictorialIndexViewModelPictorialNumberJavaLangStringViewModelPictorialIndex
            )
        }
        // Only 0x40 applies these, so they run on the first pass after construction and after
        // invalidateAll, but not on ordinary data changes.
        if (dirtyFlags and 0x40L != 0L) {
            ImageResourceAdapter.bindClick(mboundView6, mCallback1, null)
            bindClickScale(mboundView7, 0.8f)
            ImageResourceAdapter.setCornerRadius(mboundView7, 10f)
            ImageResourceAdapter.bindClick(mboundView7, mCallback2, null)
        }
    }

    /**
     * Any set bit, including bits set since the last pass, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * This replaces the mask rather than OR-ing into it. 0x40 alone is enough because every
     * section's mask includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Any id other than page and viewModel returns false so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as BuildRecordListFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as BuildRecordViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks only bit 0x10, so the next pass updates just the back-click listener.
     */
    override fun setPage(page: BuildRecordListFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x20 reruns every view-model section. Those sections also re-register the LiveData slots
     * against the new model's objects.
     */
    override fun setViewModel(viewModel: BuildRecordViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    private fun onChangeViewModelPictorialRecordName(
        ViewModelPictorialRecordName: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        // Only BR._all is handled, and it is the id reported for a LiveData value change.
        // Returning true tells the binding to schedule a rebind.
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        }
    }

    private fun onChangeViewModelPictorialNumber(
        ViewModelPictorialNumber: MutableLiveData<Int>?, fieldId: Int
    ): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        }
    }

    private fun onChangeViewModelPictorialIndex(
        ViewModelPictorialIndex: MutableLiveData<Int>?, fieldId: Int
    ): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            true
        }
    }

    private fun onChangeViewModelHasRecords(
        ViewModelHasRecords: MutableLiveData<Boolean>?, fieldId: Int
    ): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            true
        }
    }

    /**
     * The local field id matches the slot passed to updateLiveDataRegistration in executeBindings:
     * 0 name, 1 number, 2 hasRecords, 3 index. Note that slot 3 sets bit 0x8 and slot 2 sets
     * bit 0x4.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPictorialRecordName(
                `object` as MutableLiveData<String>?, fieldId
            )
            1 -> return onChangeViewModelPictorialNumber(
                `object` as MutableLiveData<Int>?, fieldId
            )
            2 -> return onChangeViewModelHasRecords(
                `object` as MutableLiveData<Boolean>?, fieldId
            )
            3 -> return onChangeViewModelPictorialIndex(
                `object` as MutableLiveData<Int>?, fieldId
            )
        }
        return false
    }


    // Listener Stub Implementations
    class PageOnClickBackListener : View.OnClickListener {
        var value: BuildRecordListFragment? = null
        override fun onClick(view: View) {
            value!!.navigateBack()
        }
    }

    /**
     * Both are BindingCallbackListener instances created with this binding and an id. They are
     * attached to mboundView7 and mboundView6 during the full-rebind pass.
     */
    private val mCallback2: View.OnClickListener
    private val mCallback1: View.OnClickListener

    /**
     * The source id is the one each BindingCallbackListener was created with: 2 is mboundView7 and
     * 1 is mboundView6. With no page set, neither branch does anything.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            2 -> {
                run {
                    val page: BuildRecordListFragment? = mPage
                    if (page != null) {
                        // The current recordTimestamp value is sent to SavePhotoFragment under the
                        // key "timestamp".
                        val timestamp: Long = page.viewModel.recordTimestamp.value!!
                        val builder = IntentBuilder(page)
                        builder.put("timestamp", timestamp)
                        builder.start(SavePhotoFragment::class.java)
                    }
                }
            }
            1 -> {
                val page = mPage
                if (page != null) {
                    // A dialog built from DeleteDialogLambda for the page is shown inside that
                    // fragment.
                    layoutDialog(
                        DeleteDialogLambda(
                            page
                        )
                    ).showInFragment(
                        page
                    )
                }
            }
        }
    }


    init {
        // Each slot of the array from mapBindings is cast to its view type. Clearing the tag
        // removes the layout marker that mapBindings used to find the view.
        this.mboundView0 = bindings[0] as android.widget.LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as android.widget.LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as android.widget.LinearLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as android.widget.LinearLayout
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as android.widget.TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as android.widget.TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as android.widget.ImageView
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings[7] as android.widget.LinearLayout
        this.mboundView7.setTag(null)
        setRootTag(view)
        // listeners
        mCallback2 = BindingCallbackListener(
            this,
            2
        )
        mCallback1 = BindingCallbackListener(
            this,
            1
        )
        // This overwrites the initial all-ones mask with 0x40, which still makes the first pass
        // bind every view.
        invalidateAll()
    }

    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Views that have ids but no expressions are mapped to binding slots past the bound views,
         * so mapBindings places them at indexes 8–10.
         */
        private val sViewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray()

        init {
            sViewsWithIds.put(com.ralveza.syzjz.R.id.banner, 8)
            sViewsWithIds.put(com.ralveza.syzjz.R.id.refreshLayoutView, 9)
            sViewsWithIds.put(com.ralveza.syzjz.R.id.recyclerView, 10)
        }
    }

    /**
     * 11 is the total slot count: eight bound views plus the three id-only views.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
    )

}
