/*
 * Loads and shows a rewarded video for one fixed placement, showing it at once when an ad is
 * cached or deferring it until RewardLoadListener reports a load. The manager exposes its
 * activity, page-state provider and adapter, which its two listeners read back through their
 * manager reference; pendingShow is the flag shared between loadAd and RewardLoadListener.
 */
package ads.reward

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.welsalia.topon.module.common.PageState
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import app.page.PageStateProvider

class RewardVideoManager(
    private val mActivity: FragmentActivity,
    private val mPageStateProvider: PageStateProvider,
    private val mAdListener: RewardVideoEventAdapter?,
) {

    val activity: Activity
        get() = mActivity
    val pageStateProvider: PageStateProvider
        get() = mPageStateProvider
    val adListener: RewardVideoEventAdapter?
        get() = mAdListener

    /**
     * Placements already registered with the SDK; an empty set means auto-loading has not been
     * initialised yet.
     */
    private val placementIds = mutableSetOf<String>()
    val adEventListener = RewardEventListener(this)
    var pendingShow = false

    fun loadAd(listener: ATRewardVideoAutoLoadListener?) {
        // Only the first call initialises auto-loading, so the load listener passed then receives
        // all later auto-load results.
        if (placementIds.isEmpty()) {
            placementIds.add("YOUR_TOPON_PLACEMENT_ID")
            ATRewardVideoAutoAd.init(
                mActivity,
                arrayOf("YOUR_TOPON_PLACEMENT_ID"),
                RewardLoadListener(this, listener)
            )
        }

        if (!placementIds.contains("YOUR_TOPON_PLACEMENT_ID")) {
            placementIds.add("YOUR_TOPON_PLACEMENT_ID")
            ATRewardVideoAutoAd.addPlacementId("YOUR_TOPON_PLACEMENT_ID")
        }

        // A cached ad is shown right away; otherwise it is shown once auto-loading finishes
        val isReady = ATRewardVideoAutoAd.isAdReady("YOUR_TOPON_PLACEMENT_ID")
        pendingShow = !isReady
        if (!pendingShow) {
            listener?.onRewardVideoAutoLoaded("cache")
            if (mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                ATRewardVideoAutoAd.show(mActivity, "YOUR_TOPON_PLACEMENT_ID", adEventListener)
            }
        }
    }
}
