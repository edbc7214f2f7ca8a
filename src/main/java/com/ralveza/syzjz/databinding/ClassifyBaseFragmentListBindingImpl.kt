/*
 * Binds a classify list screen (a search bar, a search history list, five type tabs and a type-5
 * panel) to a ClassifyListFragment, called page, and a ClassifyViewModel. setPage, setViewModel
 * and changes to the view model's searchKeyword and type LiveData each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears that mask and reapplies only the
 * view groups whose bits are set. Clicks reach the fragment in two ways: three cached listener
 * objects that hold the page, and seven BindingCallbackListener instances that pass a numeric
 * source id to _internalCallbackOnClick.
 */
package com.ralveza.syzjz.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.BindingCallbackListener
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.adapter.showDeletedIcon
import com.ralveza.syzjz.data.adapter.showSearchIcon
import com.ralveza.syzjz.module.home_page.classify.ClassifyListFragment
import com.ralveza.syzjz.module.home_page.classify.ClassifyViewModel
import adapter.ImageResourceAdapter
import navigation.IntentBuilder
import app.view.BindingAdapters

/**
 * The superclass receives 2 as the count of observed local fields, which matches slots 0 and 1 in
 * onFieldChange. It also receives the views that have ids, taken from array indices 6, 7, 12, 14,
 * 16, 18 and 20 to 24. Implementing CallbackHandler lets each BindingCallbackListener call back
 * into _internalCallbackOnClick.
 */
class ClassifyBaseFragmentListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ClassifyBaseFragmentListBinding(
        bindingComponent,
        root,
        2,
        bindings[7] as ImageView,
        bindings[6] as ImageView,
        bindings[21] as EditText,
        bindings[24] as RecyclerView,
        bindings[23] as SwipeRefreshLayout,
        bindings[22] as RecyclerView,
        bindings[12] as TextView,
        bindings[14] as TextView,
        bindings[20] as TextView,
        bindings[16] as TextView,
        bindings[18] as TextView,
    ),
    BindingCallbackListener.CallbackHandler {
    /**
     * Created on the first bind that has a page, then reused; executeBindings only updates its
     * page field.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: BackClickListener? = null

    private var mPageOnClickCleartextAndroidViewViewOnClickListener: ClearTextClickListener? = null

    private var mPageOnClickSearchAndroidViewViewOnClickListener: SearchClickListener? = null

    /**
     * Pending change bits, always read and written under synchronized(this); starts as all ones,
     * and init then replaces it with 0x10 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Views without ids are found by their position in the bindings array; mboundViewN is always
     * element N.
     */
    private val mboundView0: LinearLayout

    private val mboundView1: LinearLayout

    private val mboundView10: LinearLayout

    private val mboundView11: LinearLayout

    private val mboundView13: LinearLayout

    private val mboundView15: LinearLayout

    private val mboundView17: LinearLayout

    private val mboundView19: LinearLayout

    private val mboundView2: LinearLayout

    private val mboundView3: ImageView

    private val mboundView4: LinearLayout

    private val mboundView5: View

    private val mboundView8: ImageView

    private val mboundView9: LinearLayout

    /**
     * The number in each field name is not the source id; the id is the second argument given in
     * init and is what _internalCallbackOnClick switches on.
     */
    private val mCallback23: View.OnClickListener?

    private val mCallback19: View.OnClickListener?

    private val mCallback24: View.OnClickListener?

    private val mCallback25: View.OnClickListener?

    private val mCallback21: View.OnClickListener?

    private val mCallback20: View.OnClickListener?

    private val mCallback22: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            25,
            sIncludes,
            sViewsWithIds,
        ))

    init {
        // Clears the tags that mapBindings used to locate views, now that each view is held in a
        // field.
        classDelete.setTag(null)
        classSearch.setTag(null)
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView10 = bindings[10] as LinearLayout
        this.mboundView10.setTag(null)
        this.mboundView11 = bindings[11] as LinearLayout
        this.mboundView11.setTag(null)
        this.mboundView13 = bindings[13] as LinearLayout
        this.mboundView13.setTag(null)
        this.mboundView15 = bindings[15] as LinearLayout
        this.mboundView15.setTag(null)
        this.mboundView17 = bindings[17] as LinearLayout
        this.mboundView17.setTag(null)
        this.mboundView19 = bindings[19] as LinearLayout
        this.mboundView19.setTag(null)
        this.mboundView2 = bindings[2] as LinearLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as ImageView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as View
        this.mboundView5.setTag(null)
        this.mboundView8 = bindings[8] as ImageView
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as LinearLayout
        this.mboundView9.setTag(null)
        textAll.setTag(null)
        textConvention.setTag(null)
        textElse.setTag(null)
        textExamination.setTag(null)
        textStudentIdCard.setTag(null)
        // Tags the root view with this binding so the data binding library can find the binding
        // from the view.
        setRootTag(root)
        // listeners
        mCallback23 = BindingCallbackListener(this, 5)
        // Source ids: 1 opens the type-5 list, 2 clears search history, and 3 to 7 select types 0
        // to 4.
        mCallback19 = BindingCallbackListener(this, 1)
        mCallback24 = BindingCallbackListener(this, 6)
        mCallback25 = BindingCallbackListener(this, 7)
        mCallback21 = BindingCallbackListener(this, 3)
        mCallback20 = BindingCallbackListener(this, 2)
        mCallback22 = BindingCallbackListener(this, 4)
        // Schedules the first full bind; it must come after all view and callback fields are
        // assigned, since executeBindings uses them.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, because 0x10 alone passes every group test in
            // executeBindings (0x14, 0x19, 0x1a, 0x1b and 0x10).
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Nonzero after any setter, LiveData change or invalidateAll, until executeBindings copies and
     * zeroes the mask.
     */
    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            mDirtyFlags != 0L
        }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than page and viewModel returns false, meaning this layout does not
        // declare it.
        when (variableId) {
            // The casts accept null, but a value of any other type throws ClassCastException
            // instead of returning false.
            BR.page -> {
                setPage(variable as ClassifyListFragment?)
            }
            BR.viewModel -> {
                setViewModel(variable as ClassifyViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x4 only falls inside the listener group 0x14, so a page change does not reread either
     * LiveData.
     */
    public override fun setPage(Page: ClassifyListFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x8 lies in both 0x19 and 0x1a, so a new view model rereads and re-registers both
     * LiveData fields but leaves the page listeners alone.
     */
    public override fun setViewModel(ViewModel: ClassifyViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is searchKeyword and 1
     * is type. Unknown slots report no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSearchKeyword(`object` as MutableLiveData<String>?,
                        fieldId)
            }
            1 -> {
                return onChangeViewModelType(`object` as MutableLiveData<Int>?, fieldId)
            }
        }
        return false
    }

    /**
     * Called for slot 0. Bit 0x1 then drives the search icon group (0x19) on the next
     * executeBindings.
     */
    private fun onChangeViewModelSearchKeyword(
        ViewModelSearchKeyword: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        // Only BR._all, a change of the LiveData value itself, marks the binding dirty.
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
     * Works like the search keyword handler but for slot 1. Bit 0x2 feeds the 0x1a group: tab
     * backgrounds, text colors and panel visibility.
     */
    private fun onChangeViewModelType(ViewModelType: MutableLiveData<Int>?, fieldId: Int): Boolean {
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
     * Copies and clears the dirty mask under the lock, so changes arriving during this pass are
     * kept for the next rebind instead of being lost. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mean
     * search keyword, type, page, view model and full invalidation.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Both are read once into locals so the whole pass works with one pair, even if a setter
        // runs during it.
        val page = mPage
        val viewModel = mViewModel
        var pageOnClickSearchAndroidViewViewOnClickListener: SearchClickListener?
        var pageOnClickCleartextAndroidViewViewOnClickListener: ClearTextClickListener?
        var pageOnClickBackAndroidViewViewOnClickListener: BackClickListener?
        if (dirtyFlags and 0x14L != 0L && page != null) {
            // read Page::onClickSearch
            pageOnClickSearchAndroidViewViewOnClickListener =
                mPageOnClickSearchAndroidViewViewOnClickListener
            // Lazily created so later rebinds with a new page reuse the same object and only
            // update its page.
            if (pageOnClickSearchAndroidViewViewOnClickListener == null) {
                pageOnClickSearchAndroidViewViewOnClickListener = SearchClickListener()
                mPageOnClickSearchAndroidViewViewOnClickListener =
                    pageOnClickSearchAndroidViewViewOnClickListener
            }
            pageOnClickSearchAndroidViewViewOnClickListener.page = page
            // read Page::onClickCleartext
            pageOnClickCleartextAndroidViewViewOnClickListener =
                mPageOnClickCleartextAndroidViewViewOnClickListener
            if (pageOnClickCleartextAndroidViewViewOnClickListener == null) {
                pageOnClickCleartextAndroidViewViewOnClickListener = ClearTextClickListener()
                mPageOnClickCleartextAndroidViewViewOnClickListener =
                    pageOnClickCleartextAndroidViewViewOnClickListener
            }
            pageOnClickCleartextAndroidViewViewOnClickListener.page = page
            // read Page::onClickBack
            pageOnClickBackAndroidViewViewOnClickListener =
                mPageOnClickBackAndroidViewViewOnClickListener
            if (pageOnClickBackAndroidViewViewOnClickListener == null) {
                pageOnClickBackAndroidViewViewOnClickListener = BackClickListener()
                mPageOnClickBackAndroidViewViewOnClickListener =
                    pageOnClickBackAndroidViewViewOnClickListener
            }
            pageOnClickBackAndroidViewViewOnClickListener.page = page
        } else {
            // With no page, the three click targets receive null listeners in the 0x14 block
            // below.
            pageOnClickSearchAndroidViewViewOnClickListener = null
            pageOnClickCleartextAndroidViewViewOnClickListener = null
            pageOnClickBackAndroidViewViewOnClickListener = null
        }
        // With a null view model the keyword stays null and the type value reads as null. Every
        // type comparison below is then false, so all five tabs get the unselected look and
        // isTypeNotEqualTo5 becomes true.
        var viewModelSearchKeyword: MutableLiveData<String>? = null
        var isTypeEqualTo5 = false
        var isTypeNotEqualTo5 = false
        var type0Background = 0
        var type1Background = 0
        var type2Background = 0
        var type3Background = 0
        var type4Background = 0
        var isTypeEqualTo0JavaLangStringFFFFFF: String? = null
        var isTypeEqualTo1JavaLangStringFFFFFF: String? = null
        var isTypeEqualTo2JavaLangStringFFFFFF: String? = null
        var isTypeEqualTo3JavaLangStringFFFFFF: String? = null
        var isTypeEqualTo4JavaLangStringFFFFFF: String? = null
        // 0x1b is the union of the two groups below: 0x19 (keyword, view model or full) and 0x1a
        // (type, view model or full). A page-only change (0x4) skips all LiveData reads.
        if (dirtyFlags and 0x1bL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                if (viewModel != null) {
                    viewModelSearchKeyword = viewModel.searchKeyword
                }
                // Registers the LiveData under slot 0 so its changes come back through
                // onFieldChange. Passing null drops any earlier registration.
                updateLiveDataRegistration(0, viewModelSearchKeyword)
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeyword.value
                }
            }
            if (dirtyFlags and 0x1aL != 0L) {
                // Null when the view model is null; registering null on slot 1 then stops
                // observing the previous type LiveData.
                val viewModelType = viewModel?.type
                updateLiveDataRegistration(1, viewModelType)
                val viewModelTypeValue = viewModelType?.value
                // Example: a type value of 2 makes only isTypeEqualTo2 true. Then textExamination
                // gets "#FFFFFF" and mboundView15 gets ic_classify_bg_selected, while the other
                // four tabs get "#777777" and ic_classify_bg_unselect.
                isTypeEqualTo5 = viewModelTypeValue == 5
                val isTypeEqualTo4 = viewModelTypeValue == 4
                val isTypeEqualTo3 = viewModelTypeValue == 3
                val isTypeEqualTo2 = viewModelTypeValue == 2
                val isTypeEqualTo1 = viewModelTypeValue == 1
                val isTypeEqualTo0 = viewModelTypeValue == 0
                if (dirtyFlags and 0x1aL != 0L) {
                    if (isTypeEqualTo4) {
                        dirtyFlags = dirtyFlags or 0x1000L or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L or 0x8000L
                    }
                }
                if (dirtyFlags and 0x1aL != 0L) {
                    if (isTypeEqualTo3) {
                        dirtyFlags = dirtyFlags or 0x4000L or 0x100000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L or 0x80000L
                    }
                }
                if (dirtyFlags and 0x1aL != 0L) {
                    if (isTypeEqualTo2) {
                        dirtyFlags = dirtyFlags or 0x400000L or 0x1000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000L or 0x800000L
                    }
                }
                if (dirtyFlags and 0x1aL != 0L) {
                    if (isTypeEqualTo1) {
                        dirtyFlags = dirtyFlags or 0x40L or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20L or 0x80L
                    }
                }
                if (dirtyFlags and 0x1aL != 0L) {
                    if (isTypeEqualTo0) {
                        dirtyFlags = dirtyFlags or 0x400L or 0x40000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L or 0x20000L
                    }
                }
                // Text color strings: "#FFFFFF" for the selected tab, "#777777" for the rest.
                isTypeEqualTo4JavaLangStringFFFFFF = if (isTypeEqualTo4) "#FFFFFF" else "#777777"
                isTypeEqualTo3JavaLangStringFFFFFF = if (isTypeEqualTo3) "#FFFFFF" else "#777777"
                isTypeEqualTo1JavaLangStringFFFFFF = if (isTypeEqualTo1) "#FFFFFF" else "#777777"
                isTypeEqualTo0JavaLangStringFFFFFF = if (isTypeEqualTo0) "#FFFFFF" else "#777777"
                type4Background =
                    if (isTypeEqualTo4) R.drawable.ic_classify_bg_selected else R.drawable.ic_classify_bg_unselect
                // Only value 5 makes this false. Any other value, and null, make it true.
                isTypeNotEqualTo5 = !isTypeEqualTo5
                type3Background =
                    if (isTypeEqualTo3) R.drawable.ic_classify_bg_selected else R.drawable.ic_classify_bg_unselect
                isTypeEqualTo2JavaLangStringFFFFFF = if (isTypeEqualTo2) "#FFFFFF" else "#777777"
                type1Background =
                    if (isTypeEqualTo1) R.drawable.ic_classify_bg_selected else R.drawable.ic_classify_bg_unselect
                type2Background =
                    if (isTypeEqualTo2) R.drawable.ic_classify_bg_selected else R.drawable.ic_classify_bg_unselect
                // The condition is written inverted but gives the same mapping as the other four:
                // selected only when the type is 0.
                type0Background =
                    if (!isTypeEqualTo0) R.drawable.ic_classify_bg_unselect else R.drawable.ic_classify_bg_selected
            }
        }
        // Both adapters receive the LiveData object itself, not its current value. They rerun only
        // for keyword, view model or full changes.
        if (dirtyFlags and 0x19L != 0L) {
            showDeletedIcon(classDelete, viewModelSearchKeyword)
            showSearchIcon(classSearch, viewModelSearchKeyword)
        }
        // Attaches the cached listeners: clear-text on classDelete, search on classSearch and back
        // on mboundView1.
        if (dirtyFlags and 0x14L != 0L) {
            ImageResourceAdapter.bindClick(classDelete, pageOnClickCleartextAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(classSearch, pageOnClickSearchAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(mboundView1, pageOnClickBackAndroidViewViewOnClickListener, null)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            // mboundView10 and mboundView3 get isTypeNotEqualTo5, while mboundView4 gets the
            // opposite value. For type 5, mboundView4 gets true and the other two get false.
            BindingAdapters.setViewVisible(mboundView10, isTypeNotEqualTo5)
            // Tab order: mboundView11, 13, 15, 17 and 19 show types 0 to 4, the same order as the
            // callbacks bound to them in the 0x10 block.
            ImageResourceAdapter.setBackgroundResource(type0Background, mboundView11)
            ImageResourceAdapter.setBackgroundResource(type1Background, mboundView13)
            ImageResourceAdapter.setBackgroundResource(type2Background, mboundView15)
            ImageResourceAdapter.setBackgroundResource(type3Background, mboundView17)
            ImageResourceAdapter.setBackgroundResource(type4Background, mboundView19)
            BindingAdapters.setViewVisible(mboundView3, isTypeNotEqualTo5)
            BindingAdapters.setViewVisible(mboundView4, isTypeEqualTo5)
            // Labels match types this way: textAll 0, textConvention 1, textExamination 2,
            // textStudentIdCard 3 and textElse 4.
            BindingAdapters.bindTextColor(textAll, isTypeEqualTo0JavaLangStringFFFFFF)
            BindingAdapters.bindTextColor(textConvention, isTypeEqualTo1JavaLangStringFFFFFF)
            BindingAdapters.bindTextColor(textElse, isTypeEqualTo4JavaLangStringFFFFFF)
            BindingAdapters.bindTextColor(textExamination, isTypeEqualTo2JavaLangStringFFFFFF)
            BindingAdapters.bindTextColor(textStudentIdCard, isTypeEqualTo3JavaLangStringFFFFFF)
        }
        // Runs only on full invalidation. The seven callback objects are final fields that never
        // change, so attaching them once is enough, and the corner radii are constants.
        if (dirtyFlags and 0x10L != 0L) {
            // View-to-id mapping: mboundView11 is 3, mboundView13 is 4, mboundView15 is 5,
            // mboundView17 is 6, mboundView19 is 7, mboundView2 is 1 and mboundView8 is 2.
            ImageResourceAdapter.bindClick(mboundView11, mCallback21, null)
            ImageResourceAdapter.bindClick(mboundView13, mCallback22, null)
            ImageResourceAdapter.bindClick(mboundView15, mCallback23, null)
            ImageResourceAdapter.bindClick(mboundView17, mCallback24, null)
            ImageResourceAdapter.bindClick(mboundView19, mCallback25, null)
            ImageResourceAdapter.bindClick(mboundView2, mCallback19, null)
            ImageResourceAdapter.setCornerRadius(mboundView5, 10f)
            ImageResourceAdapter.bindClick(mboundView8, mCallback20, null)
            ImageResourceAdapter.setCornerRadius(mboundView9, 10f)
        }
    }

    /**
     * Each branch reads mPage at click time, not at bind time. It does nothing when no page is
     * set, so clicks before setPage are ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: android.view.View) {
        when (sourceId) {
            // Source id 1 comes from mboundView2.
            1 -> {
                val page = mPage
                if (page != null) {
                    // Opens the classify list for type 5 with an empty search text
                    val intentBuilder = IntentBuilder(page)
                    intentBuilder.put("type_id", 5)
                    intentBuilder.put("search_text", "")
                    intentBuilder.startFragment(ClassifyListFragment::class.java)
                }
            }
            // Source id 2 comes from mboundView8 and clears the search history shown in
            // rv_search_recording.
            2 -> {
                val page = mPage
                if (page != null) {
                    // The fragment's own list is cleared in place, and that same instance is
                    // handed to the adapter, followed by a full data-set change notice. The cast
                    // throws if the adapter is not a CommonAdapter.
                    val list = page.searchHistory
                    list.clear()
                    (page.binding.rvSearchRecording
                        .adapter as CommonAdapter<String>).submitList(list)
                    (page.binding.rvSearchRecording
                        .adapter as CommonAdapter<String>).notifyDataSetChanged()
                }
            }
            // Ids 3 to 7 map to selectType(0) to selectType(4), so the id minus 3 gives the type.
            3 -> {
                val page = mPage
                if (page != null) {
                    page.selectType(0)
                }
            }
            4 -> {
                val page = mPage
                if (page != null) {
                    page.selectType(1)
                }
            }
            5 -> {
                val page = mPage
                if (page != null) {
                    page.selectType(2)
                }
            }
            6 -> {
                val page = mPage
                if (page != null) {
                    page.selectType(3)
                }
            }
            7 -> {
                val page = mPage
                if (page != null) {
                    page.selectType(4)
                }
            }
        }
    }

    companion object {
        /**
         * Null because the layout includes no other layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Views with ids but no bound expressions take array indices 21 to 24; the superclass
         * constructor casts these same indices.
         */
        private val sViewsWithIds: SparseIntArray? =
            SparseIntArray().apply {
                put(R.id.edit_search, 21)
                put(R.id.rv_search_recording, 22)
                put(R.id.refreshLayoutView, 23)
                put(R.id.recyclerView, 24)
            }

    }

    /**
     * One instance is cached per binding, and executeBindings sets its page before attaching it.
     * page!! throws NullPointerException if a click arrives while page is null.
     */
    class BackClickListener : android.view.View.OnClickListener {
        @JvmField
        var page: ClassifyListFragment? = null

        override fun onClick(view: View) {
            page!!.navigateBack()
        }
    }

    class ClearTextClickListener : android.view.View.OnClickListener {
        @JvmField
        var page: ClassifyListFragment? = null

        override fun onClick(view: View) {
            // Empties the search field reached through the page's binding.
            page!!.binding.editSearch.setText("")
        }
    }

    /**
     * Cached and retargeted like the other two listeners and attached to classSearch.
     */
    class SearchClickListener : android.view.View.OnClickListener {
        @JvmField
        var page: ClassifyListFragment? = null

        override fun onClick(view: View) {
            // Only requires a bound page; the click itself does nothing else
            page!!
        }
    }
}
