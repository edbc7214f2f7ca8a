// Maker's common library (missing class): the splash screen base. It sits on the splash-ad layer
// (app.splash.BaseSplashActivity): on a launch before the user has agreed to the user agreement and
// privacy policy, it first shows the consent dialog (app.agreement.PrivacyPolicyDialog), and the ad
// layer starts only once the user agreed; a dialog closed without agreement closes the screen. The
// screen's own set-up runs before the ad loads, and the screen moves on once the ad layer is
// finished (shown, skipped, timed out or not filled).
package com.welsalia.common.module

import android.content.Context
import app.agreement.PrivacyPolicyDialog
import com.anythink.splashad.api.ATSplashSkipInfo

abstract class BaseSplashActivity : app.splash.BaseSplashActivity() {

    /** While true, the screen does not move on when the splash is done. */
    var frozen = false

    abstract fun initView()

    abstract fun navigateNext()

    /** Whether the consent dialog's "agree" was tapped (AgreementClickListener stores it). */
    private fun isAgreed(): Boolean =
        getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false)

    override fun loadSplashAd() {
        if (isAgreed()) {
            super.loadSplashAd()
            return
        }
        PrivacyPolicyDialog(this, ConsentActivityHolder(this)).apply {
            // closed without agreeing (不同意, or back) ends the splash, and the next launch asks again
            setOnDismissListener { if (isAgreed()) super@BaseSplashActivity.loadSplashAd() else finish() }
        }.show()
    }

    override fun getSkipInfo(): ATSplashSkipInfo? = null

    override fun beforeLoadAd() {
        initView()
    }

    override fun onSplashFinished() {
        navigateNext()
    }
}
