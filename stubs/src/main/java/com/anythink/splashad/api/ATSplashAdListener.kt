// Stand-in for TopOn's (AnyThink) splash ad listener interface.
package com.anythink.splashad.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATSplashAdListener {
    fun onAdLoaded(p0: Boolean)
    fun onAdLoadTimeout()
    fun onNoAdError(p0: AdError?)
    fun onAdShow(p0: ATAdInfo?)
    fun onAdClick(p0: ATAdInfo?)
    fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?)
}
