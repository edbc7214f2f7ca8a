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
    override fun onAdLoaded(p0: Boolean) {
        Logger.log("onAdLoaded, isTimeout: $p0")

        // A load that finishes after the timeout is ignored here; the timeout callback has already
        // ended the splash.
        if (p0) return

        val callback = this.callback
        val activity = this.controller.mActivity
        val splashAd = this.controller.splashAd
        val pageStateProvider = this.controller.mPageStateProvider
        val skipInfo = this.controller.skipInfo
        val viewContainer = this.controller.container

        // Shows only while the page is resumed; a load finishing in the background dismisses the
        // splash instead of showing.
        if (PageState.FOREGROUND == pageStateProvider.getPageState()) {
            if (splashAd.isAdReady && this.controller.showWhenLoaded) {
                if (skipInfo != null) {
                    splashAd.show(activity, viewContainer, skipInfo)
                } else {
                    splashAd.show(activity, viewContainer)
                }
            }
            callback?.onAdLoaded(false)
        } else {
            callback?.onAdDismiss(null, null)
        }
        // Runs after show or dismiss, and loadAdIfPending clears showWhenLoaded, so the follow-up
        // ad is cached rather than shown.
        this.controller.loadAdIfPending()
    }

    override fun onAdLoadTimeout() {
        Logger.log("onAdLoadTimeout")
        this.callback?.onAdLoadTimeout()
    }

    override fun onNoAdError(p0: AdError?) {
        Logger.log("onNoAdError, p0: ${p0?.fullErrorInfo}")
        // The queued reload is tried before listeners hear of the failure.
        this.controller.loadAdIfPending()
        this.callback?.onNoAdError(p0)
        AdGlobals.callback?.onAdLoadFail(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdShow(p0: ATAdInfo?) {
        Logger.log("onAdShow, p0: $p0")
        this.callback?.onAdShow(p0)
        AdGlobals.callback?.onAdShow(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdClick(p0: ATAdInfo?) {
        Logger.log("onAdClick, p0: $p0")
        this.callback?.onAdClick(p0)
        AdGlobals.callback?.onAdClick(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
        Logger.log("onAdDismiss, p0: $p0, p1: $p1")
        // Clears the ad views before the listener may finish the activity.
        this.controller.container?.removeAllViews()
        this.callback?.onAdDismiss(p0, p1)
        AdGlobals.callback?.onAdClose(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }
}
