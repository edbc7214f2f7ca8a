// Maker's common library (missing class): the base of the membership page. It lists the goods of the
// view model's channel goods id in the page's goods list (a tap selects one), shows the membership
// protocol link, and pays for the selected good through the maker's pay call, which the billing
// stand-in answers unpaid.
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.syzjz.data.bean.GoodInfoWrap
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.widget.TopBar
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import toast.ToastUtil
import java.util.concurrent.atomic.AtomicInteger

abstract class AhzyVipFragment<VB : ViewDataBinding, VM : VipViewModel> : BaseVMFragment<VB, VM>(),
    OnItemClickListener<GoodInfoWrap> {

    /** The title bar above the page, when [hasTopBar]. */
    var topBar: TopBar? = null
        private set

    /** The sign-in launcher of the page, registered when the page is created. */
    val loginObserverLazy = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    private val goodsAdapter by lazy {
        val layoutId = getGoodsItemLayoutId()
        object : CommonAdapter<GoodInfoWrap>(null, getGoodsItemVariableId(), 0, this, 0) {
            override fun getLayoutId(): Int = layoutId
        }
    }

    open fun hasTopBar(): Boolean = true

    /** The list the goods are shown in. */
    abstract fun getGoodsRecyclerView(): RecyclerView

    /** The text view that links to the membership protocol. */
    abstract fun getProtocolTextView(): TextView

    /** The address of the membership protocol. */
    abstract fun getProtocolText(): String

    /** Lets the page style the goods list before the goods are shown. */
    open fun setupGoodsRecyclerView(recyclerView: RecyclerView) {}

    /** The row layout of one good. */
    abstract fun getGoodsItemLayoutId(): Int

    /** The variable of the row layout that gets the good. */
    abstract fun getGoodsItemVariableId(): Int

    /** Closes the page. */
    fun finishPage() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(loginObserverLazy.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        if (!hasTopBar()) return content
        val bar = TopBar(requireContext())
        topBar = bar
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getGoodsRecyclerView()
        if (list.layoutManager == null) list.layoutManager = GridLayoutManager(requireContext(), 3)
        setupGoodsRecyclerView(list)
        list.adapter = goodsAdapter

        val protocol = getProtocolTextView()
        protocol.text = PROTOCOL_TITLE
        protocol.setOnClickListener {
            WebPageFragment.Launcher.open(this, getProtocolText(), PROTOCOL_TITLE, 0)
        }

        val viewModel = getViewModel()
        viewModel.loadCallback = { loaded ->
            if (loaded) goodsAdapter.submitList(viewModel.goodWraps)
        }
        viewModel.loadGoods()
    }

    /** A tap on a good selects it. */
    override fun onItemClick(view: View, t: GoodInfoWrap) {
        val viewModel = getViewModel()
        viewModel.goodWraps?.forEach { it.select.set(it === t) }
        viewModel.selectedGoodWrap.value = t
    }

    /** Registers the membership page's launcher with [registry] when the observed page is created. */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) :
        LifecycleEventObserver {
        private val key = "ahzy_vip_" + KEYS.incrementAndGet()
        private var launcher: ActivityResultLauncher<Intent>? = null

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_CREATE) return
            launcher = registry.register(key, owner, ActivityResultContracts.StartActivityForResult()) {}
        }
    }

    companion object {
        private const val PROTOCOL_TITLE = "《会员服务协议》"
        private val KEYS = AtomicInteger()

        /**
         * Pays for the selected good through the selected channel. Billing answers unpaid, so the
         * page says the payment failed; a paid answer runs [onPaid] and closes the page with RESULT_OK.
         */
        @JvmStatic
        fun pay(fragment: AhzyVipFragment<*, *>, onPaid: (() -> Unit)? = null) {
            val viewModel = fragment.getViewModel()
            val good = viewModel.selectedGoodWrap.value?.goodInfo ?: return
            val channel = viewModel.selectedPayChannel.value ?: PayChannel.WEPAY
            AhzyCommonUtil.pay(fragment.requireActivity(), channel, good.name ?: "", good.realPrice ?: 0.0) { paid, _, _, _ ->
                if (paid) {
                    onPaid?.invoke()
                    fragment.requireActivity().setResult(Activity.RESULT_OK)
                    fragment.finishPage()
                } else {
                    ToastUtil.show(fragment, "付款失败")
                }
            }
        }
    }
}
