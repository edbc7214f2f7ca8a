// Stand-in for TopOn's (AnyThink) ad-source status listener interface.
package com.anythink.core.api

interface ATAdSourceStatusListener {
    fun onAdSourceBiddingAttempt(p0: ATAdInfo?)
    fun onAdSourceBiddingFilled(p0: ATAdInfo?)
    fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?)
    fun onAdSourceAttempt(p0: ATAdInfo?)
    fun onAdSourceLoadFilled(p0: ATAdInfo?)
    fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?)
}
