/*
 * Base for callers that want only close and reward events: the four playback callbacks are final
 * no-ops, so subclasses can override only onRewardedVideoAdClosed and onReward.
 */
package ads.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

open class RewardVideoEventAdapter : ATRewardVideoAutoEventListener() {

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        throw NullPointerException()
    }

    override fun onReward(adInfo: ATAdInfo?) {
        throw NullPointerException()
    }

    /**
     * Final, so playback events forwarded by RewardEventListener stop here.
     */
    final override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
    }

    final override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
    }

    final override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
    }

    final override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
    }
}
