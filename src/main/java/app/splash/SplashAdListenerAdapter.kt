/*
 * Receives splash ad SDK callbacks, logs each one, and forwards them to the activity's
 * SplashEventListener and to the app-wide AdGlobals callback. onAdLoaded is the one place a
 * freshly loaded ad is shown. It checks the page state and the controller's showWhenLoaded flag,
 * and in the background it reports a dismissal instead so the splash can end.
 */
package app.splash

import app.global.AdGlobals
import logging.Logger
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.common.PageState
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

class SplashAdListenerAdapter(
    private val controller: SplashAdController,
    private val callback: SplashEventListener?
) : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {
        Logger.log("onAdLoaded, isTimeout: $isTimeout")

        // A load flagged as timed out is neither shown, forwarded nor followed by a pending
        // reload.
        if (isTimeout) return

        val callback = this.callback
        val activity = this.controller.mActivity
        val splashAd = this.controller.splashAd
        val pageStateProvider = this.controller.mPageStateProvider
        val skipInfo = this.controller.skipInfo
        val viewContainer = this.controller.container

        // In the background the ad is not shown, and onAdDismiss(null, null) ends the splash in
        // BaseSplashActivity.
        if (PageState.FOREGROUND == pageStateProvider.getPageState()) {
            if (splashAd.isAdReady && this.controller.showWhenLoaded) {
                if (skipInfo != null) {
                    splashAd.show(activity, viewContainer, skipInfo)
                } else {
                    splashAd.show(activity, viewContainer)
                }
            }
            // Forwarded even when showWhenLoaded kept the ad hidden; it always passes false
            // because timed-out loads returned earlier.
            callback?.onAdLoaded(false)
        } else {
            callback?.onAdDismiss(null, null)
        }
        this.controller.loadAdIfPending()
    }

    override fun onAdLoadTimeout() {
        Logger.log("onAdLoadTimeout")
        this.callback?.onAdLoadTimeout()
    }

    override fun onNoAdError(adError: AdError?) {
        Logger.log("onNoAdError, adError: ${adError?.fullErrorInfo}")
        // A failed load still starts any pending reload before the listeners hear of the failure.
        this.controller.loadAdIfPending()
        this.callback?.onNoAdError(adError)
        // Failures reach AdGlobals here, while successful fills reach it through
        // SplashSourceStatusListener.
        AdGlobals.callback?.onAdLoadFail(TopOnGlobalCallBack.AdType.SPLASH, adError)
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        Logger.log("onAdShow, adInfo: $adInfo")
        this.callback?.onAdShow(adInfo)
        AdGlobals.callback?.onAdShow(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
        Logger.log("onAdClick, adInfo: $adInfo")
        this.callback?.onAdClick(adInfo)
        AdGlobals.callback?.onAdClick(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
        Logger.log("onAdDismiss, adInfo: $adInfo, splashAdExtraInfo: $splashAdExtraInfo")
        // The ad view is removed before the callback, so the container is empty by the time
        // onSplashFinished runs.
        this.controller.container?.removeAllViews()
        this.callback?.onAdDismiss(adInfo, splashAdExtraInfo)
        AdGlobals.callback?.onAdClose(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
    }
}
