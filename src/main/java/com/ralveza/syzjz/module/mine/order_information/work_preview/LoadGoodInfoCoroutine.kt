/*
 * Fills goodInfos for pricing a preview. It parses a fixed JSON table of channel names to IDs with
 * the Moshi instance from Koin, then looks up the app's channel. It stores the list that
 * AhzyCommonUtil.getGoodsList returns for that ID with type SINGLE_USE.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import com.welsalia.base.net.convert.TypeToken
import com.welsalia.common.AhzyCommonUtil
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

object LoadGoodInfoCoroutine {

    suspend fun WorkPreviewViewModel.loadGoodInfo() {
        val typeReference = object : TypeToken<Map<String, String>>() {}
        val map = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            .adapter<Map<String, String>>(typeReference.type)
            .fromJson("{\"test\":\"1727933670733496322\", \"xiaomi\":\"1729786549299691522\", \"oppo\":\"1729786489065267201\", \"vivo\":\"1729786433285242882\", \"huawei\":\"1729786519994064898\", \"baidu\":\"1729786433285242882\", \"qq\":\"1729786461538050049\"}")!!
        // 按当前渠道取对应的ID
        val channel = map[AhzyCommonUtil.getChannel(app)]!!
        // An unknown channel throws at the !! above, so goodInfos keeps its previous value.
        goodInfos = AhzyCommonUtil.getGoodsList(
            channel,
            "SINGLE_USE"
        )
    }
}
