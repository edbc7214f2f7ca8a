/*
 * Receives auto-load results for the rewarded-video placement, logs them, forwards them to the
 * caller's listener and reports them to AdGlobals. A successful load also completes a show that
 * RewardVideoManager.loadAd deferred through pendingShow.
 */
package ads.reward

import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.common.PageState
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import app.global.AdGlobals
import logging.Logger

class RewardLoadListener(val manager: RewardVideoManager, val listener: ATRewardVideoAutoLoadListener?) : ATRewardVideoAutoLoadListener {

    val placementId = "YOUR_TOPON_PLACEMENT_ID"

    override fun onRewardVideoAutoLoadFail(adPlacementId: String?, adError: AdError?) {
        Logger.log("onRewardVideoAutoLoadFail, adPlacementId: $adPlacementId, adError: ${adError?.fullErrorInfo}")
        listener?.onRewardVideoAutoLoadFail(adPlacementId, adError)
        AdGlobals.callback?.onAdLoadFail(TopOnGlobalCallBack.AdType.REWARD, adError)
    }

    override fun onRewardVideoAutoLoaded(adPlacementId: String?) {
        Logger.log("onRewardVideoAutoLoaded, adPlacementId: $adPlacementId")
        manager.apply {
            // Show the ad that was requested while nothing was cached yet
            if (pendingShow && pageStateProvider.getPageState() == PageState.FOREGROUND) {
                ATRewardVideoAutoAd.show(activity, placementId, adEventListener)
            }
            // pendingShow is cleared even when the page is not in the foreground, so a load that
            // finishes while in the background drops the request instead of showing later.
            pendingShow = false
        }
        listener?.onRewardVideoAutoLoaded(adPlacementId)
        // The ad info comes from checkAdStatus for the loaded placement; if that status is null,
        // onAdLoaded gets null.
        AdGlobals.callback?.onAdLoaded(TopOnGlobalCallBack.AdType.REWARD, ATRewardVideoAutoAd.checkAdStatus(adPlacementId)?.getATTopAdInfo())
    }
}
