// Stand-in for TopOn's (AnyThink) rewarded-video event listener.
package com.anythink.rewardvideo.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

abstract class ATRewardVideoAutoEventListener {
    abstract fun onRewardedVideoAdClosed(adInfo: ATAdInfo?)
    abstract fun onReward(adInfo: ATAdInfo?)
    abstract fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?)
    abstract fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?)
    abstract fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?)
    abstract fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?)
}
