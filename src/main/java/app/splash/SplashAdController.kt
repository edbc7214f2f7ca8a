/*
 * Owns one ATSplashAd and the state that the activity and SplashAdListenerAdapter share. That
 * state is the container the ad is drawn into, showWhenLoaded, which decides whether a finished
 * load is shown, and loadPending, which marks a deferred reload.
 */
package app.splash

import android.app.Activity
import android.view.ViewGroup
import app.page.PageStateProvider
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo

class SplashAdController(
    val mActivity: Activity,
    val mPageStateProvider: PageStateProvider,
    mPlacementId: String,
    timeoutMS: Int,
    listener: SplashEventListener?,
    val skipInfo: ATSplashSkipInfo?
) {
    var loadPending = false

    var container: ViewGroup? = null

    var showWhenLoaded = true

    val splashAd = ATSplashAd(
        mActivity,
        mPlacementId,
        SplashAdListenerAdapter(this, listener),
        timeoutMS,
        ""
    )

    init {
        splashAd.setAdSourceStatusListener(SplashSourceStatusListener())
        ATSplashAd.entryAdScenario(mPlacementId, null)
    }

    /**
     * A deferred load runs with showWhenLoaded false, so its onAdLoaded caches the ad instead of
     * showing it.
     */
    fun loadAdIfPending() {
        if (loadPending) {
            loadPending = false
            showWhenLoaded = false
            splashAd.loadAd()
        }
    }
}
