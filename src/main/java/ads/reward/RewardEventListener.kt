package ads.reward

import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import app.global.AdGlobals

/**
 * Relays every reward video event first to the manager's adapter, then to the global ad callback.
 */
class RewardEventListener(val manager: RewardVideoManager) : ATRewardVideoAutoEventListener() {

    override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdClosed(p0)
        }
        AdGlobals.callback?.onAdClose(TopOnGlobalCallBack.AdType.REWARD, p0)
    }

    override fun onReward(p0: ATAdInfo?) {
        manager.adListener?.let {
            it.onReward(p0)
        }
        AdGlobals.callback?.onReward(p0)
    }

    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayStart(p0)
        }
        AdGlobals.callback?.onAdShow(TopOnGlobalCallBack.AdType.REWARD, p0)
    }

    override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayEnd(p0)
        }
        // Reported as a successful play result.
        AdGlobals.callback?.onAdPlayResult(TopOnGlobalCallBack.AdType.REWARD, p0, true)
    }

    override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayFailed(p0, p1)
        }
        // Same result channel as play end, but marked as failed.
        AdGlobals.callback?.onAdPlayResult(TopOnGlobalCallBack.AdType.REWARD, p1, false)
    }

    override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayClicked(p0)
        }
        AdGlobals.callback?.onAdClick(TopOnGlobalCallBack.AdType.REWARD, p0)
    }
}
