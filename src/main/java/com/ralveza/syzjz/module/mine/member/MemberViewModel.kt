/*
 * Supplies the membership view model on top of VipViewModel. It reads from the launch bundle
 * whether the screen was opened from the guide. It resolves the goods id for the install channel
 * from a JSON map, reports purchases as non-renewing and holds the selected pay channel, starting
 * at WEPAY.
 */
package com.ralveza.syzjz.module.mine.member

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.net.convert.TypeToken
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.module.mine.vip.VipViewModel
import com.ralveza.syzjz.data.constant.IntentConstants
import com.ralveza.syzjz.data.net.MainApi
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

class MemberViewModel(
    app: Application,
    val mainApi: MainApi,
    bundle: Bundle
) : VipViewModel(app) {

    val fromGuide = bundle.getBoolean(IntentConstants.FROM_GUIDE)

    class ChannelIdMapType : TypeToken<Map<String, String>>()

    /**
     * Parses the channel-to-id JSON with the Moshi instance from Koin on every call. For example,
     * channel "test" gives "CHANNEL_ID_1", while a channel absent from the map makes the final !!
     * throw.
     */
    override fun getChannelGoodsId(): String {
        val channelIds =
            KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter<Map<String, String>>(ChannelIdMapType().type).fromJson(
                "{\"test\":\"CHANNEL_ID_1\", \"xiaomi\":\"CHANNEL_ID_2\", \"oppo\":\"CHANNEL_ID_3\", \"vivo\":\"CHANNEL_ID_4\", \"huawei\":\"CHANNEL_ID_5\", \"baidu\":\"CHANNEL_ID_4\", \"qq\":\"CHANNEL_ID_6\"}"
                )!!

        return channelIds[AhzyCommonUtil.getChannel(channel)]!!
    }

    override fun isRenewal(): Boolean {
        return false
    }


    val payChannel = MutableLiveData(PayChannel.WEPAY)
}
