/*
 * Only the load-filled event does anything here, reporting a splash load to AdGlobals.callback;
 * bidding, attempt and failure events are ignored. SplashAdController attaches this listener to
 * its ad, and load failures reach AdGlobals through the adapter's onNoAdError instead.
 */
package app.splash

import app.global.AdGlobals
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

class SplashSourceStatusListener : ATAdSourceStatusListener {
    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
    }

    override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
    }

    override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
        AdGlobals.callback?.onAdLoaded(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
    }
}
