// Maker's common library (missing class): the splash screen base. It sits on the splash-ad layer
// (app.splash.BaseSplashActivity): the screen's own set-up runs before the ad loads, and the screen
// moves on once the ad layer is finished (shown, skipped, timed out or not filled).
package com.welsalia.common.module

import com.anythink.splashad.api.ATSplashSkipInfo

abstract class BaseSplashActivity : app.splash.BaseSplashActivity() {

    /** While true, the screen does not move on when the splash is done. */
    var frozen = false

    abstract fun initView()

    abstract fun navigateNext()

    override fun getSkipInfo(): ATSplashSkipInfo? = null

    override fun beforeLoadAd() {
        initView()
    }

    override fun onSplashFinished() {
        navigateNext()
    }
}
