// Maker's common library (stand-in): user, channel and goods calls of the maker's server. The server
// is not reached: the user is the one the sign-in stand-in stored (UserPrefs), membership comes from
// the billing stand-in (unpaid), and goods are read from the stand-in's data file maker-config.json.
package com.welsalia.common

import android.content.Context
import app.session.UserPrefs
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.User
import org.json.JSONObject

object AhzyCommonUtil {
    private val config: JSONObject by lazy {
        JSONObject(AhzyCommonUtil::class.java.getResourceAsStream("/maker-config.json")!!
            .bufferedReader().use { it.readText() })
    }

    @JvmStatic
    fun getUser(context: Context): User? = UserPrefs.getUser(context)

    @JvmStatic
    fun getLoginUser(context: Context): User? = UserPrefs.getUser(context)

    /** Signed in or not; asked of the maker's server, here of the stored user. */
    suspend fun checkLoginState(): Boolean? = UserPrefs.user != null

    /** Membership comes from billing, which answers unpaid. */
    @JvmStatic
    fun isVip(context: Context): Boolean = false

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
