/*
 * Binds the "mine" screen layout to a MineFragment (the page) and a MineViewModel so that views
 * show the login state, nickname, avatar, status-dependent rows and expiry date, and so that each
 * row opens its screen. Setters and LiveData callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the view groups
 * whose mask they hit. The view model's user and expiry LiveData are observed through slots 0 and
 * 1, which feed onFieldChange. Click handling goes through ten small listener classes, each cached
 * on the binding and pointed at the current page.
 */
package com.ralveza.syzjz.databinding

import adapter.ImageResourceAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.widget.ShadowLayout
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.AdOptionHolder
import com.welsalia.common.util.UrlUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.module.mine.LoginCheckLambda
import com.ralveza.syzjz.module.mine.MineFragment
import com.ralveza.syzjz.module.mine.MineViewModel
import com.ralveza.syzjz.module.mine.accountsetting.AccountSettingFragment
import com.ralveza.syzjz.module.mine.build_record.BuildRecordListFragment
import com.ralveza.syzjz.module.mine.member.MemberFragment
import com.ralveza.syzjz.module.mine.order_information.OrderInformationListFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navigation.IntentBuilder
import toast.ToastUtil
import app.session.UserPrefs
import app.view.BindingAdapters
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Takes the 22-entry view array from ViewDataBinding.mapBindings: indices 0–20 are tagged views,
 * and index 21 is the view with id ming_bg. The 2 passed up is the number of observable slots,
 * which onFieldChange handles as localFieldId 0 and 1.
 */
class FragmentMineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : FragmentMineBinding(bindingComponent, root, 2, bindings[1] as LinearLayout, bindings[21] as ImageView) {
    /**
     * Cached listener instances are created once, on the first pass that has a non-null page, and
     * are reused afterwards; later passes only repoint their value field, so the views keep
     * receiving the same listener objects.
     */
    private var mPageGotoBuildRecordListAndroidViewViewOnClickListener: BuildRecordListClickListener? = null
    private var mPageGotoOrderInformationListAndroidViewViewOnClickListener: OrderInformationListClickListener? = null
    private var mPageOnClickAccountAndroidViewViewOnClickListener: AccountClickListener? = null
    private var mPageOnClickAgreementAndroidViewViewOnClickListener: AgreementClickListener? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: ContactClickListener? = null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: FeedbackClickListener? = null
    private var mPageOnClickMemberAndroidViewViewOnClickListener: MemberClickListener? = null
    private var mPageOnClickPolicyAndroidViewViewOnClickListener: PolicyClickListener? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: UpdateClickListener? = null
    private var mPageOnClickWechatLoginAndroidViewViewOnClickListener: WechatLoginClickListener? = null

    // Bits: 0x1 user, 0x2 user time, 0x4 page, 0x8 view model, 0x10 everything
    private var mDirtyFlags: Long = -1L

    /**
     * Views are named by their index in the bindings array; the index is the only link between
     * each field and its place in the layout.
     */
    private val mboundView0: FrameLayout
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: FrameLayout
    private val mboundView6: LinearLayout
    private val mboundView7: TextView
    private val mboundView8: TextView
    private val mboundView9: TextView
    private val mboundView10: LinearLayout
    private val mboundView11: TextView
    private val mboundView12: TextView
    private val mboundView13: ShadowLayout
    private val mboundView14: ShadowLayout
    private val mboundView15: LinearLayout
    private val mboundView16: LinearLayout
    private val mboundView17: LinearLayout
    private val mboundView18: LinearLayout
    private val mboundView19: LinearLayout
    private val mboundView2: ImageView
    private val mboundView20: LinearLayout

    /**
     * Entry point used to inflate or attach the layout; it maps the root's tagged views into the
     * array that the private constructor casts by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds)
        )

    /**
     * Each bound view's tag is cleared once its reference is kept, setRootTag ties the root to
     * this binding, and invalidateAll schedules the first full pass.
     */
    init {
        loginLl.setTag(null)

        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)

        mboundView10 = bindings[10] as LinearLayout
        mboundView10.setTag(null)

        mboundView11 = bindings[11] as TextView
        mboundView11.setTag(null)

        mboundView12 = bindings[12] as TextView
        mboundView12.setTag(null)

        mboundView13 = bindings[13] as ShadowLayout
        mboundView13.setTag(null)

        mboundView14 = bindings[14] as ShadowLayout
        mboundView14.setTag(null)

        mboundView15 = bindings[15] as LinearLayout
        mboundView15.setTag(null)

        mboundView16 = bindings[16] as LinearLayout
        mboundView16.setTag(null)

        mboundView17 = bindings[17] as LinearLayout
        mboundView17.setTag(null)

        mboundView18 = bindings[18] as LinearLayout
        mboundView18.setTag(null)

        mboundView19 = bindings[19] as LinearLayout
        mboundView19.setTag(null)

        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)

        mboundView20 = bindings[20] as LinearLayout
        mboundView20.setTag(null)

        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)

        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)

        mboundView5 = bindings[5] as FrameLayout
        mboundView5.setTag(null)

        mboundView6 = bindings[6] as LinearLayout
        mboundView6.setTag(null)

        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)

        mboundView8 = bindings[8] as TextView
        mboundView8.setTag(null)

        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    /**
     * Assigns 0x10 instead of ORing it in, because the full-refresh bit already covers every
     * section, so any pending finer bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit, which every section of executeBindings tests, so
            // the next pass rebinds all views.
            this.mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Any set bit, from a setter, a LiveData change or a full refresh, means executeBindings still
     * has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Any id other than page and view model is rejected so the caller can try another binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> {
                setPage(variable as MineFragment?)
                return true
            }
            BR.viewModel -> {
                setViewModel(variable as MineViewModel?)
                return true
            }
            else -> return false
        }
    }

    /**
     * Bit 0x4 only reaches the 0x14 mask, so a new page rebuilds and rebinds the click listeners
     * but leaves the user views alone.
     */
    override fun setPage(page: MineFragment?) {
        mPage = page
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in both the 0x19 and 0x1A masks, so a new view model re-registers both LiveData
     * slots against its own LiveData and refreshes every user view and the expiry date, but not
     * the listeners.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0 is the user LiveData
     * and 1 is the expiry LiveData. Returning true tells the framework that a rebind is needed;
     * any other slot returns false.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOUser(`object` as MutableLiveData<User>?, fieldId)
            1 -> return onChangeViewModelOUserTime(`object` as MutableLiveData<Long>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelOUser(viewModelOUser: MutableLiveData<User>?, fieldId: Int): Boolean {
        // Only BR._all, a value change, marks the binding dirty; other ids are ignored.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }

    /**
     * Works like the user callback but sets bit 0x2, which only the 0x1A mask hits, so a change in
     * expiry time reformats the date text alone.
     */
    private fun onChangeViewModelOUserTime(viewModelOUserTime: MutableLiveData<Long>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
    }

    /**
     * Flags are copied and zeroed under the lock before any view is touched, so a change that
     * arrives during the pass sets fresh bits and triggers a later pass instead of being lost.
     * Example: a user LiveData change alone gives 0x1, which matches 0x19 but not 0x14 or 0x1A, so
     * only the login, name, avatar and status views are refreshed.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val page = mPage
        val viewModel = mViewModel

        // Locals stay null unless the listener section runs; the views are rebound with them only
        // under the same 0x14 mask.
        var pageOnClickWechatLoginAndroidViewViewOnClickListener: WechatLoginClickListener? = null
        var pageGotoBuildRecordListAndroidViewViewOnClickListener: BuildRecordListClickListener? = null
        var pageGotoOrderInformationListAndroidViewViewOnClickListener: OrderInformationListClickListener? = null
        var pageOnClickPolicyAndroidViewViewOnClickListener: PolicyClickListener? = null
        var pageOnClickUpdateAndroidViewViewOnClickListener: UpdateClickListener? = null
        var pageOnClickContactAndroidViewViewOnClickListener: ContactClickListener? = null
        var pageOnClickAgreementAndroidViewViewOnClickListener: AgreementClickListener? = null
        var pageOnClickAccountAndroidViewViewOnClickListener: AccountClickListener? = null
        var pageOnClickFeedbackAndroidViewViewOnClickListener: FeedbackClickListener? = null
        var pageOnClickMemberAndroidViewViewOnClickListener: MemberClickListener? = null

        // Defaults describe the logged-out state, and they are the values used when no view model
        // is set.
        var viewModelOUserStatus = false
        var viewModelOUserNotStatus = false
        var viewModelOUserIsLogOff = false
        var viewModelOUserIsLogOn = false
        var userName: String? = null
        var headUrl: String? = null
        var expireTime = 0L

        // Runs on a page change or a full refresh, and only with a page; with a null page, every
        // listener local stays null and null is what reaches bindClick.
        if ((dirtyFlags and 0x14L) != 0L && page != null) {
            pageOnClickWechatLoginAndroidViewViewOnClickListener = mPageOnClickWechatLoginAndroidViewViewOnClickListener
            if (pageOnClickWechatLoginAndroidViewViewOnClickListener == null) {
                pageOnClickWechatLoginAndroidViewViewOnClickListener = WechatLoginClickListener()
                mPageOnClickWechatLoginAndroidViewViewOnClickListener = pageOnClickWechatLoginAndroidViewViewOnClickListener
            }
            pageOnClickWechatLoginAndroidViewViewOnClickListener.value = page

            pageGotoBuildRecordListAndroidViewViewOnClickListener = mPageGotoBuildRecordListAndroidViewViewOnClickListener
            if (pageGotoBuildRecordListAndroidViewViewOnClickListener == null) {
                pageGotoBuildRecordListAndroidViewViewOnClickListener = BuildRecordListClickListener()
                mPageGotoBuildRecordListAndroidViewViewOnClickListener = pageGotoBuildRecordListAndroidViewViewOnClickListener
            }
            pageGotoBuildRecordListAndroidViewViewOnClickListener.value = page

            pageGotoOrderInformationListAndroidViewViewOnClickListener = mPageGotoOrderInformationListAndroidViewViewOnClickListener
            if (pageGotoOrderInformationListAndroidViewViewOnClickListener == null) {
                pageGotoOrderInformationListAndroidViewViewOnClickListener = OrderInformationListClickListener()
                mPageGotoOrderInformationListAndroidViewViewOnClickListener = pageGotoOrderInformationListAndroidViewViewOnClickListener
            }
            pageGotoOrderInformationListAndroidViewViewOnClickListener.value = page

            pageOnClickPolicyAndroidViewViewOnClickListener = mPageOnClickPolicyAndroidViewViewOnClickListener
            if (pageOnClickPolicyAndroidViewViewOnClickListener == null) {
                pageOnClickPolicyAndroidViewViewOnClickListener = PolicyClickListener()
                mPageOnClickPolicyAndroidViewViewOnClickListener = pageOnClickPolicyAndroidViewViewOnClickListener
            }
            pageOnClickPolicyAndroidViewViewOnClickListener.value = page

            pageOnClickUpdateAndroidViewViewOnClickListener = mPageOnClickUpdateAndroidViewViewOnClickListener
            if (pageOnClickUpdateAndroidViewViewOnClickListener == null) {
                pageOnClickUpdateAndroidViewViewOnClickListener = UpdateClickListener()
                mPageOnClickUpdateAndroidViewViewOnClickListener = pageOnClickUpdateAndroidViewViewOnClickListener
            }
            pageOnClickUpdateAndroidViewViewOnClickListener.value = page

            pageOnClickContactAndroidViewViewOnClickListener = mPageOnClickContactAndroidViewViewOnClickListener
            if (pageOnClickContactAndroidViewViewOnClickListener == null) {
                pageOnClickContactAndroidViewViewOnClickListener = ContactClickListener()
                mPageOnClickContactAndroidViewViewOnClickListener = pageOnClickContactAndroidViewViewOnClickListener
            }
            pageOnClickContactAndroidViewViewOnClickListener.value = page

            pageOnClickAgreementAndroidViewViewOnClickListener = mPageOnClickAgreementAndroidViewViewOnClickListener
            if (pageOnClickAgreementAndroidViewViewOnClickListener == null) {
                pageOnClickAgreementAndroidViewViewOnClickListener = AgreementClickListener()
                mPageOnClickAgreementAndroidViewViewOnClickListener = pageOnClickAgreementAndroidViewViewOnClickListener
            }
            pageOnClickAgreementAndroidViewViewOnClickListener.value = page

            pageOnClickAccountAndroidViewViewOnClickListener = mPageOnClickAccountAndroidViewViewOnClickListener
            if (pageOnClickAccountAndroidViewViewOnClickListener == null) {
                pageOnClickAccountAndroidViewViewOnClickListener = AccountClickListener()
                mPageOnClickAccountAndroidViewViewOnClickListener = pageOnClickAccountAndroidViewViewOnClickListener
            }
            pageOnClickAccountAndroidViewViewOnClickListener.value = page

            pageOnClickFeedbackAndroidViewViewOnClickListener = mPageOnClickFeedbackAndroidViewViewOnClickListener
            if (pageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                pageOnClickFeedbackAndroidViewViewOnClickListener = FeedbackClickListener()
                mPageOnClickFeedbackAndroidViewViewOnClickListener = pageOnClickFeedbackAndroidViewViewOnClickListener
            }
            pageOnClickFeedbackAndroidViewViewOnClickListener.value = page

            pageOnClickMemberAndroidViewViewOnClickListener = mPageOnClickMemberAndroidViewViewOnClickListener
            if (pageOnClickMemberAndroidViewViewOnClickListener == null) {
                pageOnClickMemberAndroidViewViewOnClickListener = MemberClickListener()
                mPageOnClickMemberAndroidViewViewOnClickListener = pageOnClickMemberAndroidViewViewOnClickListener
            }
            pageOnClickMemberAndroidViewViewOnClickListener.value = page
        }

        // The outer mask is the union of the user mask 0x19 and the expiry mask 0x1A, so a pass
        // with only page bits skips both LiveData reads.
        if ((dirtyFlags and 0x1BL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val viewModelOUser = viewModel?.userLiveData
                // Registering at slot 0 ties this LiveData to onFieldChange localFieldId 0; passing null
                // when there is no view model removes any earlier observer.
                updateLiveDataRegistration(0, viewModelOUser)
                val viewModelOUserValue = viewModelOUser?.value

                // Both flags come from the same snapshot of the user value, so exactly one of the
                // logged-off and logged-on views is marked visible.
                viewModelOUserIsLogOff = viewModelOUserValue == null
                viewModelOUserIsLogOn = viewModelOUserValue != null

                if (viewModelOUserValue != null) {
                    viewModelOUserStatus = viewModelOUserValue.mStatus
                    userName = viewModelOUserValue.nickName
                    headUrl = viewModelOUserValue.avatarUrl
                }

                // Computed after the null check, so a missing user gives status false and
                // NotStatus true; logged-out screens therefore show the same rows as a user whose
                // mStatus is false.
                viewModelOUserNotStatus = !viewModelOUserStatus
            }

            if ((dirtyFlags and 0x1AL) != 0L) {
                // Registered as slot 1, so its changes come back through onFieldChange as
                // localFieldId 1 and set bit 0x2.
                val viewModelOUserTime = viewModel?.expireTimeLiveData
                updateLiveDataRegistration(1, viewModelOUserTime)
                // safeUnbox turns a missing value into 0, so expireTime is 0 when there is no view
                // model or the LiveData is empty.
                expireTime = ViewDataBinding.safeUnbox(viewModelOUserTime?.value)
            }
        }

        // Every clickable row is rebound together with the same mask that built the listeners, so
        // views and listener locals always come from the same pass.
        if ((dirtyFlags and 0x14L) != 0L) {
            ImageResourceAdapter.bindClick(this.loginLl, pageOnClickWechatLoginAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView13, pageGotoBuildRecordListAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView14, pageGotoOrderInformationListAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView15, pageOnClickUpdateAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView16, pageOnClickFeedbackAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView17, pageOnClickContactAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView18, pageOnClickAgreementAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView19, pageOnClickPolicyAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView20, pageOnClickAccountAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView5, pageOnClickMemberAndroidViewViewOnClickListener, null)
        }

        // These values are applied only on a full refresh, so a later change to
        // AdOptionHolder.adOptionInfo shows up only after the next invalidateAll.
        if ((dirtyFlags and 0x10L) != 0L) {
            ImageResourceAdapter.setCornerRadius(mboundView10, 17.0f)
            ImageResourceAdapter.setCornerRadius(mboundView2, 50.0f)

            // The member entry is only shown while the app status is "ONLINE"
            val adOptionInfo = AdOptionHolder.adOptionInfo
            BindingAdapters.setViewVisible(mboundView5, adOptionInfo?.appStatus == "ONLINE")
        }

        // All views that depend on the user snapshot are rebound in one block; mboundView11 and
        // mboundView12, and mboundView8 and mboundView9, are shown as opposites driven by mStatus.
        if ((dirtyFlags and 0x19L) != 0L) {
            BindingAdapters.setViewVisible(mboundView11, viewModelOUserNotStatus)
            BindingAdapters.setViewVisible(mboundView12, viewModelOUserStatus)

            // The avatar is loaded with a circle crop from headUrl, which is null when logged out.
            // On error, Glide falls back to a second circle-cropped request built from a null
            // model.
            val circleCropOptions = RequestOptions.circleCropTransform()
            val circleRequest = Glide.with(mboundView2).load(null as String?).apply(RequestOptions().circleCrop())
            Glide.with(mboundView2).load(headUrl).apply(circleCropOptions).error(circleRequest).into(mboundView2)

            BindingAdapters.setViewVisible(mboundView3, viewModelOUserIsLogOff)
            TextViewBindingAdapter.setText(mboundView4, userName)
            BindingAdapters.setViewVisible(mboundView4, viewModelOUserIsLogOn)
            BindingAdapters.setViewVisible(mboundView6, viewModelOUserStatus)
            BindingAdapters.setViewVisible(mboundView8, viewModelOUserNotStatus)
            BindingAdapters.setViewVisible(mboundView9, viewModelOUserStatus)
        }

        // expireTime is read as epoch milliseconds and formatted with the device's default time
        // zone and locale; a new SimpleDateFormat is built on each pass, so no formatter is shared
        // between threads.
        if ((dirtyFlags and 0x1AL) != 0L) {
            val time = Date(expireTime)
            mboundView7.text = SimpleDateFormat("yyyy年MM月dd日").format(time)
        }
    }

    /**
     * Every listener class below holds its page in a JvmField that executeBindings sets, and
     * onClick dereferences it with !!, so a click is only expected after a pass with a non-null
     * page.
     */
    class WechatLoginClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // The check reads the view model's LiveData at click time, so a click while a user is
            // present does nothing.
            if (page.viewModel.userLiveData.value == null) {
                WeChatLoginActivity.start(page)
            }
        }
    }

    class BuildRecordListClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // Opens the record list through IntentBuilder with the page as the starting point; no
            // extras are passed.
            IntentBuilder(page).startFragment(BuildRecordListFragment::class.java)
        }
    }

    class OrderInformationListClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // Same navigation path as the record list, pointed at the order information screen.
            IntentBuilder(page).startFragment(OrderInformationListFragment::class.java)
        }
    }

    class PolicyClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // The URL is fetched from UrlUtil at click time; the title string and the value 120
            // are passed to the launcher as they are.
            WebPageFragment.Launcher.open(
                page,
                UrlUtil.getPrivacyUrl(),
                "隐私政策",
                120
            )
        }
    }

    class UpdateClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // Only an explicit true from loggedIn runs the update check; false or no value shows
            // the fixed toast instead.
            if (page.viewModel.loggedIn.value == true) {
                // checkUpdate runs in the fragment's lifecycleScope, so the coroutine is cancelled
                // when the fragment's lifecycle is destroyed.
                page.lifecycleScope.launch { page.checkUpdate() }
            } else {
                ToastUtil.show(page, "当前已是最新版本")
            }
        }
    }

    class ContactClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            val context = page.requireContext()
            // A fixed plain-text value with the label "code" replaces the primary clip, and the
            // toast confirms the copy.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("code", "service@contact.example")
            clipboard.setPrimaryClip(clip)

            ToastUtil.show(page, "已复制邮箱地址")
        }
    }

    class AgreementClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // Same launch path as the policy link, but with the user agreement URL from UrlUtil
            // and its own title.
            WebPageFragment.Launcher.open(
                page,
                UrlUtil.getUserUrl(),
                "用户协议",
                120
            )
        }
    }

    class AccountClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // Starts the account settings screen with no extras.
            IntentBuilder(page).startFragment(AccountSettingFragment::class.java)
        }
    }

    class FeedbackClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            val page = this.value!!
            // Starts the shared feedback screen from the common module, again with the page as the
            // navigation source.
            IntentBuilder(page).startFragment(FeedbackFragment::class.java)
        }
    }

    class MemberClickListener : View.OnClickListener {
        @JvmField
        var value: MineFragment? = null

        override fun onClick(v: View) {
            // Login state here comes from UserPrefs, the stored user, and not from the view
            // model's LiveData used by the login row, so the two entries can disagree when they
            // are out of sync.
            val page = this.value!!
            val context = page.requireContext()

            // Without a stored user, log in first; otherwise open the member page for non-members
            if (UserPrefs.getUser(context) == null) {
                // Login is started with the page's launcher observer, a LoginCheckLambda bound to
                // the page, and the value 28, and the method then returns without reaching the
                // member check.
                val observer = page.loginLauncherObserver.value
                AhzyLoginActivity.startLogin(
                    observer,
                    page.requireContext(),
                    LoginCheckLambda(page),
                    28
                )
                return
            }

            val ctx = page.requireContext()
            // Users whom AhzyCommonUtil.isVip reports as members get no navigation at all;
            // everyone else gets the member screen with an empty extras Bundle.
            val isMember = AhzyCommonUtil.isVip(ctx)
            if (!isMember) {
                val builder = IntentBuilder(page)
                builder.extras = Bundle()
                builder.startFragment(MemberFragment::class.java)
            }
        }
    }

    /**
     * No included layouts are declared. The only untagged view with an id, ming_bg, is mapped to
     * index 21, which the constructor casts to an ImageView for the superclass.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ming_bg, 21)
        }
    }
}
