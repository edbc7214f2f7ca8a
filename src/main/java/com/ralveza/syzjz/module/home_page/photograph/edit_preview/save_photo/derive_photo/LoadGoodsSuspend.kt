/*
 * Looks up the goods id for the app's channel in an inline JSON map, fetches that id's single-use
 * goods list, and wraps each good for display. It marks one wrap through its select flag and
 * returns it, ready for a consumer such as GoodsCallbackSuspend.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo

import com.welsalia.base.net.convert.TypeToken
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.GoodInfo
import com.ralveza.syzjz.data.bean.GoodInfoWrap
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

class LoadGoodsSuspend(private val viewModel: DerivePhotoViewModel) : suspend (CoroutineScope) -> GoodInfoWrap? {
    override suspend fun invoke(scope: CoroutineScope): GoodInfoWrap? {
        var selected: GoodInfoWrap? = null
        // goods id per distribution channel
        val map: Map<String, String>? = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            .adapter<Map<String, String>>(
                object :
                    TypeToken<Map<String, String>>() {}.type
            )
            .fromJson(
                "{\"test\":\"1727933670733496322\", \"xiaomi\":\"1729786549299691522\", \"oppo\":\"1729786489065267201\", \"vivo\":\"1729786433285242882\", \"huawei\":\"1729786519994064898\", \"baidu\":\"1729786433285242882\", \"qq\":\"1729786461538050049\"}"
            )
        // The JSON must parse and the current channel must be one of its keys, otherwise the !!
        // operators throw.
        val resGoodsId = map!![AhzyCommonUtil.getChannel(viewModel.app)]!!
        val goodInfoResp: Iterable<GoodInfo> = AhzyCommonUtil.getGoodsList(resGoodsId, "SINGLE_USE")

        val wrapList = arrayListOf<GoodInfoWrap>()
        for (good in goodInfoResp) {
            val wrap = GoodInfoWrap(good)
            // Each good whose selectedSwitch is true gets its flag set, but selected keeps only
            // the last one: for goods A, B(true), C(true), both B and C are flagged and C is
            // returned.
            if (good.selectedSwitch == true) {
                wrap.select.set(true)
                selected = wrap
            }
            wrapList.add(wrap)
        }

        // nothing preselected: fall back to the first known good
        if (selected == null) {
            // It throws if no goods came back.
            selected = wrapList[0]
            wrapList[0].select.set(true)
        }
        return selected
    }


}
