/*
 * Splash screen that, unless frozen, chooses between the one-time guide page and the home tabs,
 * and finishes itself in every case. The choice reads a first-access flag from private shared
 * preferences and the SPLASH_LEAD config switch; the flag is written before the guide opens, so
 * later launches go straight to the home tabs.
 */
package com.ralveza.syzjz.module.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import appcontext.AppContextHolder
import com.welsalia.common.module.BaseSplashActivity
import com.welsalia.common.util.ConfigSwitch
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.constant.AdConstants
import com.ralveza.syzjz.data.constant.FileConstants
import com.ralveza.syzjz.module.home.HomeTabFragment
import navigation.IntentBuilder
import statusbar.StatusBarUtil

class SplashActivity : BaseSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
    }

    override fun navigateNext() {
        // frozen comes from BaseSplashActivity; when it is set, nothing is opened and the activity
        // only finishes.
        if (!frozen) {
            val sp = AppContextHolder.context.getSharedPreferences(FileConstants.FILE_NAME, Context.MODE_PRIVATE)
            sp.edit().apply()
            val firstAccess = sp.getString(FileConstants.FIRST_ACCESS, "")
            // On first launch with the guide switch on, mark it as seen and show the guide page once
            if (firstAccess == "" && ConfigSwitch.isEnabled(AdConstants.SPLASH_LEAD)) {
                val editor = AppContextHolder.context
                    .getSharedPreferences(FileConstants.FILE_NAME, Context.MODE_PRIVATE).edit()
                editor.apply()
                editor.putString(FileConstants.FIRST_ACCESS, "1")
                    .apply()
                IntentBuilder(this).startFragment(SplashFragment::class.java)
            } else {
                // A later launch, or a first launch with the guide switch off, opens
                // HomeTabFragment with FLAG_ACTIVITY_CLEAR_TOP.
                IntentBuilder(this).apply {
                    flag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.startActivity(HomeTabFragment::class.java, null)
            }

        }
        // Runs on every path, including frozen, so the splash closes once the next screen has been
        // started.
        finish()
    }
}
