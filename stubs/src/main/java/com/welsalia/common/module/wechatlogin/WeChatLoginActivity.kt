// Maker's common library (stand-in): the WeChat sign-in screen. WeChat is not reached: like
// AhzyLoginActivity, opening it signs in a local user (UserPrefs.saveUser) and returns RESULT_OK to
// the page that started it, under request code 1102.
package com.welsalia.common.module.wechatlogin

import android.content.Intent
import androidx.fragment.app.Fragment

class WeChatLoginActivity : AhzyLoginActivity() {

    companion object LoginLauncher {
        const val REQUEST_CODE = 1102

        /** Opens the screen from [fragment], which gets the result in onActivityResult. */
        @JvmStatic
        fun start(fragment: Fragment) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(Intent(fragment.requireContext(), WeChatLoginActivity::class.java), REQUEST_CODE)
        }
    }
}
