/*
 * Relays each rewarded-video playback event from the ad SDK to two places in turn: first the
 * optional adapter held by the owning RewardVideoManager, then the app-wide AdGlobals callback
 * tagged as a REWARD ad. Both targets are nullable, so when one is absent the event skips it and
 * still reaches the other.
 */
package ads.reward

import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import app.global.AdGlobals

/**
 * RewardVideoManager creates this with itself as manager and passes it to every show call, so
 * playback events reach that manager's adListener.
 */
class RewardEventListener(val manager: RewardVideoManager) : ATRewardVideoAutoEventListener() {

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdClosed(adInfo)
        }
        AdGlobals.callback?.onAdClose(TopOnGlobalCallBack.AdType.REWARD, adInfo)
    }

    override fun onReward(adInfo: ATAdInfo?) {
        manager.adListener?.let {
            it.onReward(adInfo)
        }
        AdGlobals.callback?.onReward(adInfo)
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayStart(adInfo)
        }
        AdGlobals.callback?.onAdShow(TopOnGlobalCallBack.AdType.REWARD, adInfo)
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayEnd(adInfo)
        }
        // Play end and play failure both go to onAdPlayResult; the boolean tells them apart, true
        // here and false on failure.
        AdGlobals.callback?.onAdPlayResult(TopOnGlobalCallBack.AdType.REWARD, adInfo, true)
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayFailed(adError, adInfo)
        }
        AdGlobals.callback?.onAdPlayResult(TopOnGlobalCallBack.AdType.REWARD, adInfo, false)
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
        manager.adListener?.let {
            it.onRewardedVideoAdPlayClicked(adInfo)
        }
        AdGlobals.callback?.onAdClick(TopOnGlobalCallBack.AdType.REWARD, adInfo)
    }
}
