// Maker's common library (missing class): the view model of the maker's membership and pay pages:
// it loads the goods of the channel's goods id and keeps the selected one.
package com.welsalia.common.module.mine.vip

import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.bean.GoodInfoWrap
import com.welsalia.base.arch.ViewModelCoroutines
import com.welsalia.base.coroutine.CoroutineHelper
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel

abstract class VipViewModel(app: Application) : AhzyViewModel(app) {

    /** The context the channel is read from. */
    val channel: Application
        get() = app

    var goodWraps: List<GoodInfoWrap>? = null

    val selectedGoodWrap = MutableLiveData<GoodInfoWrap>()

    /** The pay channels the page offers. */
    val payChannelEnableList = ObservableArrayList<PayChannel>().apply {
        add(PayChannel.WEPAY)
        add(PayChannel.ALIPAY)
    }

    /** The channel the page pays through. */
    val selectedPayChannel = MutableLiveData(PayChannel.WEPAY)

    /** The channel row the user tapped last. */
    val clickedPayChannel = MutableLiveData<PayChannel>()

    /** Told whether the goods loaded. */
    var loadCallback: ((Boolean) -> Unit)? = null

    fun getAppContext(): Context = app

    /** The goods id of the channel the app was published through. */
    abstract fun getChannelGoodsId(): String

    /** Whether the plans are renewing subscriptions. */
    open fun isRenewal(): Boolean = false

    open fun loadGoods() {
        val coroutine = ViewModelCoroutines.launch(this) {
            AhzyCommonUtil.getGoodsList(getChannelGoodsId(), "BUY_DURATION").map { GoodInfoWrap(it) }
        }
        CoroutineHelper.onSuccess(coroutine) { wraps ->
            goodWraps = wraps
            val selected = wraps.firstOrNull { it.goodInfo.selectedSwitch == true } ?: wraps.firstOrNull()
            selected?.select?.set(true)
            selectedGoodWrap.value = selected
            loadCallback?.invoke(true)
        }
        CoroutineHelper.onError(coroutine) { loadCallback?.invoke(false) }
    }

    companion object {
        /** Binding adapter: shows the price the good sells at. */
        @JvmStatic
        fun bindGoodPrice(view: TextView, goodInfo: GoodInfo?) {
            view.text = goodInfo?.realPrice?.let { "\u00a5$it" } ?: ""
        }
    }
}
