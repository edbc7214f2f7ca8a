// Stand-in for TopOn's (AnyThink) ad-source status listener interface.
package com.anythink.core.api

interface ATAdSourceStatusListener {
    fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?)
    fun onAdSourceBiddingFilled(adInfo: ATAdInfo?)
    fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?)
    fun onAdSourceAttempt(adInfo: ATAdInfo?)
    fun onAdSourceLoadFilled(adInfo: ATAdInfo?)
    fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?)
}
