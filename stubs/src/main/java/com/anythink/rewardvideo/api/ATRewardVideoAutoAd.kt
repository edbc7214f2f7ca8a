// Stand-in for TopOn's (AnyThink) rewarded-video auto-load SDK: the ad SDK is not rebuilt. No ad is
// ever ready; each placement's load reports "no fill" on the next main-loop turn.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

object ATRewardVideoAutoAd {
    private var loadListener: ATRewardVideoAutoLoadListener? = null

    @JvmStatic
    fun init(context: Context, placementIds: Array<String>, listener: ATRewardVideoAutoLoadListener?) {
        loadListener = listener
        placementIds.forEach { addPlacementId(it) }
    }

    @JvmStatic
    fun addPlacementId(placementId: String) {
        Handler(Looper.getMainLooper()).post { loadListener?.onRewardVideoAutoLoadFail(placementId, AdError()) }
    }

    @JvmStatic
    fun isAdReady(placementId: String): Boolean = false

    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: ATRewardVideoAutoEventListener?) {}

    @JvmStatic
    fun checkAdStatus(placementId: String?): ATAdStatusInfo? = null

    class ATAdStatusInfo {
        val atTopAdInfo: ATAdInfo? = null

        fun getATTopAdInfo(): ATAdInfo? = atTopAdInfo
    }
}
