package ads.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

/**
 * Base for callers: close and reward must be overridden, while the play events are sealed as
 * no-ops.
 */
open class RewardVideoEventAdapter : ATRewardVideoAutoEventListener() {

    override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
        throw NullPointerException()
    }

    override fun onReward(p0: ATAdInfo?) {
        throw NullPointerException()
    }

    final override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
    }

    final override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
    }

    final override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
    }

    final override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
    }
}
