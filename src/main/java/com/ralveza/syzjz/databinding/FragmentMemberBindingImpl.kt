/*
 * Binds the membership page layout to a MemberFragment page and a MemberViewModel, keeping
 * pay-channel rows, selection icons and click handlers in step with them. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and redoes only the view work whose mask overlaps them. The
 * enabled-channel list and the selected-channel LiveData are observed through local field ids 0
 * and 1, which feed onFieldChange. Seven included member_item bindings are filled with fixed text
 * and icons, and they are invalidated, rebound and given the lifecycle owner together with this
 * binding. The nested listeners turn clicks into view-model updates, payment or login flows, and
 * navigation.
 */
package com.ralveza.syzjz.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import adapter.ImageResourceAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.ralveza.syzjz.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.RenewalLoginCallback
import com.welsalia.common.module.mine.vip.RenewalPayAction
import com.welsalia.common.module.mine.vip.VipViewModel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.module.home.HomeTabFragment
import com.ralveza.syzjz.module.mine.member.MemberFragment
import com.ralveza.syzjz.module.mine.member.MemberViewModel
import app.view.BindingAdapters

class FragmentMemberBindingImpl : FragmentMemberBinding {

    companion object {
        /**
         * Slot table for the 22-slot bindings array: containers at slots 4 to 7 hold member_item
         * includes, whose bindings land in slots 14 to 20.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Sized to 22, matching the count passed to mapBindings, so every slot index used
            // below (0 to 21) exists.
            sIncludes = ViewDataBinding.IncludedLayouts(22)
            // Container 4 holds one include at slot 20, and containers 5, 6 and 7 each hold two,
            // at 14-15, 16-17 and 18-19, which gives seven included rows in total.
            sIncludes.setIncludes(
                4, arrayOf<String>("member_item"), intArrayOf(20), intArrayOf(R.layout.member_item)
            )
            sIncludes.setIncludes(
                5,
                arrayOf<String>("member_item", "member_item"),
                intArrayOf(14, 15),
                intArrayOf(R.layout.member_item, R.layout.member_item)
            )
            sIncludes.setIncludes(
                6,
                arrayOf<String>("member_item", "member_item"),
                intArrayOf(16, 17),
                intArrayOf(R.layout.member_item, R.layout.member_item)
            )
            sIncludes.setIncludes(
                7,
                arrayOf<String>("member_item", "member_item"),
                intArrayOf(18, 19),
                intArrayOf(R.layout.member_item, R.layout.member_item)
            )
            // The protocol view is found by its id and placed in the last slot, 21, which the
            // constructor hands to the parent as a TextView.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.protocol, 21)
        }
    }

    /**
     * A field named with a single slot number holds the view at that slot. The MemberItemBinding
     * fields are the rows included in container 4, 5, 6 or 7 (the first digit), stored at slots 14
     * to 20.
     */
    private val mboundView0: FrameLayout
    private val mboundView10: ImageView
    private val mboundView11: LinearLayout
    private val mboundView12: ImageView
    private val mboundView13: TextView
    private val mboundView2: ImageView
    private val mboundView3: ImageView
    private val mboundView4: QMUIRoundLinearLayout
    private val mboundView41: MemberItemBinding
    private val mboundView5: LinearLayout
    private val mboundView51: MemberItemBinding
    private val mboundView52: MemberItemBinding
    private val mboundView6: LinearLayout
    private val mboundView61: MemberItemBinding
    private val mboundView62: MemberItemBinding
    private val mboundView7: LinearLayout
    private val mboundView71: MemberItemBinding
    private val mboundView72: MemberItemBinding
    private val mboundView9: LinearLayout

    // 0x1: enabled pay channels, 0x2: selected pay channel, 0x4: page, 0x8: view model, 0x10: static values
    private var mDirtyFlags: Long = -1
    /**
     * The four listeners are created on the first pass that has a page and are reused afterwards;
     * later passes only repoint their page.
     */
    private var mPageOnClickAndroidViewViewOnClickListener: BackClickListener? = null
    private var mPageOnClickAlipayAndroidViewViewOnClickListener: AlipayClickListener? = null
    private var mPageOnClickWechatAndroidViewViewOnClickListener: WechatPayClickListener? = null
    private var mPageOnClickPayAndroidViewViewOnClickListener: PayClickListener? = null

    /**
     * mapBindings walks the inflated tree once and returns each view or included binding at its
     * slot index. A slot holding the wrong type makes the casts in the private constructor throw.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 2, bindings[1] as LinearLayout,
        bindings[8] as RecyclerView,
        bindings[21] as TextView
    ) {
        mboundView0 = bindings[0] as FrameLayout
        // Tags are cleared once each view has been mapped to its slot.
        mboundView0.setTag(null)
        mboundView10 = bindings[10] as ImageView
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as LinearLayout
        mboundView11.setTag(null)
        mboundView12 = bindings[12] as ImageView
        mboundView12.setTag(null)
        mboundView13 = bindings[13] as TextView
        mboundView13.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as ImageView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as QMUIRoundLinearLayout
        mboundView4.setTag(null)
        mboundView41 = bindings[20] as MemberItemBinding
        // Each included row is registered as a contained binding so that it is tracked as a child
        // of this one.
        setContainedBinding(mboundView41)
        mboundView5 = bindings[5] as LinearLayout
        mboundView5.setTag(null)
        mboundView51 = bindings[14] as MemberItemBinding
        setContainedBinding(mboundView51)
        mboundView52 = bindings[15] as MemberItemBinding
        setContainedBinding(mboundView52)
        mboundView6 = bindings[6] as LinearLayout
        mboundView6.setTag(null)
        mboundView61 = bindings[16] as MemberItemBinding
        setContainedBinding(mboundView61)
        mboundView62 = bindings[17] as MemberItemBinding
        setContainedBinding(mboundView62)
        mboundView7 = bindings[7] as LinearLayout
        mboundView7.setTag(null)
        mboundView71 = bindings[18] as MemberItemBinding
        setContainedBinding(mboundView71)
        mboundView72 = bindings[19] as MemberItemBinding
        setContainedBinding(mboundView72)
        mboundView9 = bindings[9] as LinearLayout
        mboundView9.setTag(null)
        memberLl.setTag(null)
        priceRecyclerView.setTag(null)
        // setRootTag links this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root)
        // Replaces the all-ones starting value of mDirtyFlags with 0x10. Every mask in
        // executeBindings includes 0x10, so the first pass sets up every view.
        invalidateAll()
    }

    /**
     * The lifecycle owner is forwarded to every included row because each is a separate binding.
     * LiveData such as selectedPayChannel is only observed while an owner is set.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView51.setLifecycleOwner(lifecycleOwner)
        mboundView52.setLifecycleOwner(lifecycleOwner)
        mboundView61.setLifecycleOwner(lifecycleOwner)
        mboundView62.setLifecycleOwner(lifecycleOwner)
        mboundView71.setLifecycleOwner(lifecycleOwner)
        mboundView72.setLifecycleOwner(lifecycleOwner)
        mboundView41.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or any included row still has
     * pending bindings. The lock covers only the read of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true
        }
        if (mboundView52.hasPendingBindings()) {
            return true
        }
        if (mboundView61.hasPendingBindings()) {
            return true
        }
        if (mboundView62.hasPendingBindings()) {
            return true
        }
        if (mboundView71.hasPendingBindings()) {
            return true
        }
        return if (mboundView72.hasPendingBindings()) {
            true
        } else mboundView41.hasPendingBindings()
    }

    /**
     * Assigns instead of OR-ing, because 0x10 alone already selects every branch of
     * executeBindings. Each included row is invalidated too, and then a single rebind is
     * requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        mboundView51.invalidateAll()
        mboundView52.invalidateAll()
        mboundView61.invalidateAll()
        mboundView62.invalidateAll()
        mboundView71.invalidateAll()
        mboundView72.invalidateAll()
        mboundView41.invalidateAll()
        requestRebind()
    }

    /**
     * Ids 0 and 1 are the slots given to updateRegistration and updateLiveDataRegistration in
     * executeBindings. Any other id returns false and causes no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOPayChannelEnableList(
                `object` as ObservableArrayList<PayChannel?>?,
                fieldId
            )
            1 -> return onChangeViewModelOPayChannel(
                `object` as MutableLiveData<PayChannel?>?,
                fieldId
            )
        }
        return false
    }

    /**
     * Only a BR._all notification marks the list dirty (bit 0x1), and returning true tells the
     * caller a rebind is needed; any other field id is ignored.
     */
    private fun onChangeViewModelOPayChannelEnableList(
        ViewModelOPayChannelEnableList: ObservableArrayList<PayChannel?>?,
        fieldId: Int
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
     * Follows the same rule for the selected-channel LiveData, marking bit 0x2.
     */
    private fun onChangeViewModelOPayChannel(
        ViewModelOPayChannel: MutableLiveData<PayChannel?>?,
        fieldId: Int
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
     * BR.page and BR.viewModel are the two variables accepted. A non-null value of another type
     * throws ClassCastException from the cast, and any other id returns false so the caller knows
     * nothing was set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.page == variableId) {
            setPage(variable as MemberFragment?)
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            setViewModel(variable as MemberViewModel?)
        }
        return true
    }

    /**
     * Storing the page sets bit 0x4, which only the listener and click branch (mask 0x14) reads.
     */
    override fun setPage(Page: MemberFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x8 falls in masks 0x19 and 0x1a. A new view model therefore refreshes channel
     * visibility and selection icons, but not click listeners or static content.
     */
    override fun setViewModel(ViewModel: MemberViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Takes the dirty bits and clears them under the lock, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        // mViewModel is read through its VipViewModel type, which supplies payChannelEnableList
        // and selectedPayChannel.
        val viewModel: VipViewModel? = mViewModel
        var payClickListener: PayClickListener? = null
        var alipayClickListener: AlipayClickListener? = null
        var wechatPayClickListener: WechatPayClickListener? = null
        var backClickListener: BackClickListener? = null
        // Mask 0x14 is page or static. With a null page the four locals stay null, and null is
        // what gets passed to bindClick below.
        if (dirtyFlags and 0x14L != 0L && page != null) {
            payClickListener = mPageOnClickPayAndroidViewViewOnClickListener
            if (payClickListener == null) {
                payClickListener = PayClickListener()
                mPageOnClickPayAndroidViewViewOnClickListener = payClickListener
            }
            payClickListener.page = page
            alipayClickListener = mPageOnClickAlipayAndroidViewViewOnClickListener
            if (alipayClickListener == null) {
                alipayClickListener = AlipayClickListener()
                mPageOnClickAlipayAndroidViewViewOnClickListener = alipayClickListener
            }
            alipayClickListener.page = page
            wechatPayClickListener = mPageOnClickWechatAndroidViewViewOnClickListener
            if (wechatPayClickListener == null) {
                wechatPayClickListener = WechatPayClickListener()
                mPageOnClickWechatAndroidViewViewOnClickListener = wechatPayClickListener
            }
            wechatPayClickListener.page = page
            backClickListener = mPageOnClickAndroidViewViewOnClickListener
            if (backClickListener == null) {
                backClickListener = BackClickListener()
                mPageOnClickAndroidViewViewOnClickListener = backClickListener
            }
            backClickListener.page = page
        }
        var payChannelEnableListContainsALIPAY = false
        var payChannelEnableListContainsWEPAY = false
        var wechatIconRes = 0
        var alipayIconRes = 0
        // Mask 0x1b is the union of the list mask 0x19 and the selection mask 0x1a, so this block
        // is skipped when only the page changed.
        if (dirtyFlags and 0x1bL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val payChannelEnableList: ObservableArrayList<PayChannel>? =
                    viewModel?.payChannelEnableList
                // Re-registers local field 0 on the current list, or on null when there is no view
                // model, so later list changes reach onFieldChange. A null list leaves both
                // contains flags false.
                updateRegistration(0, payChannelEnableList)
                if (payChannelEnableList != null) {
                    payChannelEnableListContainsALIPAY = payChannelEnableList.contains(PayChannel.ALIPAY)
                    payChannelEnableListContainsWEPAY = payChannelEnableList.contains(PayChannel.WEPAY)
                }
            }
            val selectedFlags = dirtyFlags and 0x1aL
            if (selectedFlags != 0L) {
                val selectedPayChannel: LiveData<PayChannel>? = viewModel?.selectedPayChannel
                // Does the same for field 1 with the LiveData. A null LiveData or a null value
                // matches neither channel.
                updateLiveDataRegistration(1, selectedPayChannel)
                val payChannel: PayChannel? = selectedPayChannel?.value
                val selectedIsAlipay = payChannel == PayChannel.ALIPAY
                val selectedIsWechat = payChannel == PayChannel.WEPAY
                if (selectedFlags != 0L) {
                    dirtyFlags = if (selectedIsAlipay) dirtyFlags or 0x100L else dirtyFlags or 0x80L
                }
                if (dirtyFlags and 0x1aL != 0L) {
                    dirtyFlags = if (selectedIsWechat) dirtyFlags or 0x40L else dirtyFlags or 0x20L
                }
                // Example: a selected value of ALIPAY gives alipayIconRes = ic_member_select and
                // wechatIconRes = ic_member_unselect, while a null value gives ic_member_unselect
                // for both.
                alipayIconRes =
                    if (selectedIsAlipay) R.drawable.ic_member_select else R.drawable.ic_member_unselect
                wechatIconRes =
                    if (selectedIsWechat) R.drawable.ic_member_select else R.drawable.ic_member_unselect
            }
        }
        // mboundView10 shows the WeChat selection icon and mboundView12 shows the Alipay one.
        if (dirtyFlags and 0x1aL != 0L) {
            ImageResourceAdapter.setImageResource(wechatIconRes, mboundView10)
            ImageResourceAdapter.setImageResource(alipayIconRes, mboundView12)
        }
        // An empty or null channel list hides both rows. mboundView11 follows ALIPAY and
        // mboundView9 follows WEPAY.
        if (dirtyFlags and 0x19L != 0L) {
            BindingAdapters.setViewVisible(mboundView11, payChannelEnableListContainsALIPAY)
            BindingAdapters.setViewVisible(mboundView9, payChannelEnableListContainsWEPAY)
        }
        // The back listener is bound to two views, mboundView2 and memberLl, so either one acts as
        // back.
        if (dirtyFlags and 0x14L != 0L) {
            ImageResourceAdapter.bindClick(mboundView11, alipayClickListener, null)
            ImageResourceAdapter.bindClick(mboundView13, payClickListener, null)
            ImageResourceAdapter.bindClick(mboundView2, backClickListener, null)
            ImageResourceAdapter.bindClick(mboundView9, wechatPayClickListener, null)
            ImageResourceAdapter.bindClick(memberLl, backClickListener, null)
        }
        // Only the static bit reaches this block. The fixed titles, descriptions and icons of the
        // seven rows, the corner radii and the price list's visibility are therefore set once per
        // invalidateAll.
        if (dirtyFlags and 0x10L != 0L) {
            ImageResourceAdapter.setCornerRadius(mboundView13, 8.0f)
            ImageResourceAdapter.setCornerRadius(mboundView3, 8.0f)
            mboundView41.content = "谁说世界上没有后悔药"
            mboundView41.imgRs = R.drawable.member_ic_7
            mboundView41.title = "找回拍摄记录"
            mboundView51.content = "非会员需按原价购买"
            mboundView51.imgRs = R.drawable.member_ic_1
            mboundView51.title = "无限导出证件照,无导出次数限制"
            mboundView52.content = "非会员下载图片质量受限"
            mboundView52.imgRs = R.drawable.member_ic_2
            mboundView52.title = "赠送排版图和原图,高清下载"
            mboundView61.content = "非会员仅可预览美颜效果"
            mboundView61.imgRs = R.drawable.member_ic_3
            mboundView61.title = "非会员下载图片质量受限"
            mboundView62.content = "干净又卫生,纯享体验"
            mboundView62.imgRs = R.drawable.member_ic_4
            mboundView62.title = "承诺永久去除所有广告"
            mboundView71.content = "非会员需付费使用"
            mboundView71.imgRs = R.drawable.member_ic_5
            mboundView71.title = "工具随意使用"
            mboundView72.content = "干净又卫生,纯享体验"
            mboundView72.imgRs = R.drawable.member_ic_6
            mboundView72.title = "会员尊贵标识"
            BindingAdapters.setViewVisible(priceRecyclerView, true)
        }
        // Included rows run their own pending bindings last, after the static block has given them
        // new values, so they show those values in this same pass.
        executeBindingsOn(mboundView51)
        executeBindingsOn(mboundView52)
        executeBindingsOn(mboundView61)
        executeBindingsOn(mboundView62)
        executeBindingsOn(mboundView71)
        executeBindingsOn(mboundView72)
        executeBindingsOn(mboundView41)
    }

    /**
     * Choosing Alipay writes ALIPAY to selectedPayChannel, which this binding observes to swap the
     * icons, and then to clickedPayChannel. page!! throws NullPointerException if page was never
     * set, but executeBindings only creates listeners once a page exists.
     */
    class AlipayClickListener : View.OnClickListener {
        var page: MemberFragment? = null
        override fun onClick(view: View) {
            val fragment = page!!
            val viewModel = fragment.getViewModel()
            val channel = PayChannel.ALIPAY
            viewModel.selectedPayChannel.value = channel
            fragment.getViewModel().clickedPayChannel.value = channel
        }
    }

    /**
     * Works the same way as the Alipay listener, using WEPAY.
     */
    class WechatPayClickListener : View.OnClickListener {
        var page: MemberFragment? = null
        override fun onClick(view: View) {
            val fragment = page!!
            val viewModel = fragment.getViewModel()
            val channel = PayChannel.WEPAY
            viewModel.selectedPayChannel.value = channel
            fragment.getViewModel().clickedPayChannel.value = channel
        }
    }

    /**
     * Uses the currently selected good to decide between a renewal login flow and a direct
     * purchase.
     */
    class PayClickListener : View.OnClickListener {
        var page: MemberFragment? = null
        override fun onClick(view: View) {
            val fragment = page!!
            val value: GoodInfoWrap? = fragment.getViewModel().selectedGoodWrap.value
            // isAlipayRenewal is true only when the selected wrap and its goodInfo are both
            // non-null and the good's isAlipayRenewal flag is set.
            val isAlipayRenewal = if (value != null) {
                val goodInfo: GoodInfo? = value.goodInfo
                goodInfo != null && goodInfo.isAlipayRenewal
            } else {
                false
            }
            if (isAlipayRenewal) {
                // The selection is read again here. A renewalScene of exactly "0" takes the
                // RenewalLoginCallback branch, and any other value, null included, takes
                // RenewalPayAction.
                val renewalScene: String? = fragment.getViewModel().selectedGoodWrap.value?.goodInfo?.renewalScene
                val loginObserverLazy = fragment.loginObserverLazy
                if (renewalScene == "0") {
                    // Both branches cast the lazy value to LoginResultLauncherLifecycleObserver,
                    // which throws ClassCastException if it holds another type, and both pass the
                    // same request code 24.
                    val observer =
                        loginObserverLazy.value as AhzyLoginActivity.LoginResultLauncherLifecycleObserver
                    val context = fragment.requireContext()
                    AhzyLoginActivity.startLogin(observer, context, RenewalLoginCallback(fragment), 24)
                } else {
                    val observer =
                        loginObserverLazy.value as AhzyLoginActivity.LoginResultLauncherLifecycleObserver
                    val context = fragment.requireContext()
                    AhzyLoginActivity.startLogin(observer, context, RenewalPayAction(fragment, null), 24)
                }
            } else {
                // Goods without the Alipay renewal flag, or no selection at all, go straight to
                // AhzyVipFragment.pay.
                AhzyVipFragment.pay(fragment)
            }
        }
    }

    /**
     * fromGuide is read at click time, not at bind time, so a change made after binding still
     * decides where back goes.
     */
    class BackClickListener : View.OnClickListener {
        var page: MemberFragment? = null
        override fun onClick(view: View) {
            val fragment = page!!
            // fromGuide (opened from the guide) decides between opening the home tab and closing this page.
            if (fragment.getViewModel().fromGuide) {
                HomeTabFragment.start(fragment)
            } else {
                fragment.finishPage()
            }
        }
    }
}
