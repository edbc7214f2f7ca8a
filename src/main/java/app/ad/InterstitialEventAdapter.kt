/*
 * Base listener for InterstitialAdManager. Its clicked and video callbacks are final no-ops, but
 * close and show throw NullPointerException unless a subclass overrides them, and the manager
 * calls both.
 */
package app.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

open class InterstitialEventAdapter : ATInterstitialAutoEventListener() {
    final override fun onInterstitialAdClicked(info: ATAdInfo?) {}
    override fun onInterstitialAdClose(info: ATAdInfo?) {
        throw NullPointerException()
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        throw NullPointerException()
    }

    final override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}
    final override fun onInterstitialAdVideoError(error: AdError?) {}
    final override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}
}
