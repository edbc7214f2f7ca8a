// Stand-in for TopOn's (AnyThink) interstitial auto-load listener interface.
package com.anythink.interstitial.api

import com.anythink.core.api.AdError

interface ATInterstitialAutoLoadListener {
    fun onInterstitialAutoLoaded(placementId: String?)
    fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?)
}
