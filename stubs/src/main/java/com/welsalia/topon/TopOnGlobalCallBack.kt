// Maker's TopOn wrapper library (stand-in): the app-wide ad event callback that AdGlobals holds.
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface TopOnGlobalCallBack {
    enum class AdType { SPLASH, REWARD, INTERSTITIAL }

    fun onAdLoaded(type: AdType, info: ATAdInfo?)
    fun onAdLoadFail(type: AdType, error: AdError?)
    fun onAdShow(type: AdType, info: ATAdInfo?)
    fun onAdClick(type: AdType, info: ATAdInfo?)
    fun onAdClose(type: AdType, info: ATAdInfo?)
    fun onAdPlayResult(type: AdType, info: ATAdInfo?, success: Boolean)
    fun onAdVideoStart(type: AdType, info: ATAdInfo?)
    fun onReward(info: ATAdInfo?)
}
