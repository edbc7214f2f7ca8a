package app.splash

import app.global.AdGlobals
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

/**
 * Only a filled source load is forwarded to the global callback; other source events are ignored.
 */
class SplashSourceStatusListener : ATAdSourceStatusListener {
    override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {
    }

    override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {
    }

    override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {
    }

    override fun onAdSourceAttempt(p0: ATAdInfo?) {
    }

    /**
     * Fires per ad source, so it can run several times for one load.
     */
    override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
        AdGlobals.callback?.onAdLoaded(TopOnGlobalCallBack.AdType.SPLASH, p0)
    }

    override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {
    }
}
