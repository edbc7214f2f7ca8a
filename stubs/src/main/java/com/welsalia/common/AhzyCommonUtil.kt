// Maker's common library (stand-in): user, channel and goods calls of the maker's server. The server
// is not reached: the user is the one the sign-in stand-in stored (UserPrefs), membership comes from
// the billing stand-in (unpaid), and goods are read from the stand-in's data file maker-config.json.
package com.welsalia.common

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import app.session.UserPrefs
import appcontext.AppContextHolder
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.MakerConfig
import org.json.JSONObject
import toast.ToastUtil

object AhzyCommonUtil {
    private val config: JSONObject
        get() = MakerConfig.json

    @JvmStatic
    fun getUser(context: Context): User? = UserPrefs.getUser(context)

    @JvmStatic
    fun getLoginUser(context: Context): User? = UserPrefs.getUser(context)

    /** Signed in or not; asked of the maker's server, here of the stored user. */
    suspend fun checkLoginState(): Boolean? = UserPrefs.user != null

    /** Membership comes from billing, which answers unpaid. */
    @JvmStatic
    fun isVip(context: Context): Boolean = testVip

    /** Membership as billing answers it: unpaid. Set only by tests. */
    @JvmStatic
    var testVip = false

    /** Signs in; neither WeChat nor the server is reached: the local user of this device signs in. */
    suspend fun login(activity: Activity, showLoading: Boolean): User = AhzyLoginActivity.signIn(activity)

    /** Signs out: the stored user is forgotten. */
    suspend fun logout() {
        UserPrefs.user = null
        UserPrefs.getPrefs(AppContextHolder.context).edit().remove("sp_user").commit()
    }

    /**
     * A paid answer for the next payments. Only a test sets it: billing itself answers unpaid.
     */
    @VisibleForTesting
    @JvmStatic
    var testPayment: OrderStatusWithOutTokenResp? = null

    /**
     * The maker's pay call: pays [price] for [subject] through [channel] and tells [callback]
     * (paid, answer, code, message). Billing is a stand-in: no order is placed, and the answer is
     * unpaid unless a test has set [testPayment].
     */
    @JvmStatic
    fun pay(
        activity: Activity,
        channel: PayChannel,
        subject: String,
        price: Double,
        callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit
    ) {
        val paid = testPayment
        if (paid != null) callback(true, paid, 0, null) else callback(false, null, -1, "unpaid")
    }

    /**
     * Asks the maker's server for a newer version of the app; the newest version is read from
     * maker-config.json ("latestVersion", the installed one when absent) and the page is told
     * whether the app is at it.
     */
    suspend fun checkUpdate(activity: Activity) {
        val current = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        val latest = config.optString("latestVersion", current)
        ToastUtil.show(activity, if (latest == current) "当前已是最新版本" else "发现新版本 $latest")
    }

    /** The channel the app was published through. */
    @JvmStatic
    fun getChannel(context: Context): String = config.getString("channel")

    /** The goods of [goodsId] of the given kind ("BUY_DURATION", "SINGLE_USE"). */
    suspend fun getGoodsList(goodsId: String, kind: String): List<GoodInfo> {
        val goods = config.getJSONArray("goods")
        return (0 until goods.length()).map { goods.getJSONObject(it) }
            .filter { it.getString("groupId") == goodsId && it.getString("kind") == kind }
            .map {
                GoodInfo(
                    id = it.getString("id"),
                    name = it.getString("name"),
                    realPrice = it.getDouble("realPrice"),
                    originalPrice = it.getDouble("originalPrice"),
                    selectedSwitch = it.optBoolean("selectedSwitch")
                )
            }
    }
}
