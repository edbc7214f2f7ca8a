// Maker's common library (stand-in): the sign-in screen. Neither WeChat nor the maker's server is
// reached: opening the screen signs in a local user on this device (stored with UserPrefs.saveUser)
// and returns RESULT_OK. Membership still comes from billing, which answers unpaid.
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.session.UserPrefs
import com.welsalia.common.data.bean.User
import java.util.concurrent.atomic.AtomicInteger

open class AhzyLoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signIn(this)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Registers the sign-in screen's launcher with [registry] when the observed page is created; the
     * callback given to [startLogin] runs when the screen returns signed in.
     */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) :
        LifecycleEventObserver {
        private val key = "ahzy_login_" + KEYS.incrementAndGet()
        private var launcher: ActivityResultLauncher<Intent>? = null
        private var onSuccess: (() -> Unit)? = null

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_CREATE) return
            launcher = registry.register(key, owner, ActivityResultContracts.StartActivityForResult()) { result ->
                val callback = onSuccess
                onSuccess = null
                if (result.resultCode == RESULT_OK) callback?.invoke()
            }
        }

        fun launch(context: Context, onSuccess: () -> Unit) {
            this.onSuccess = onSuccess
            launcher!!.launch(Intent(context, AhzyLoginActivity::class.java))
        }
    }

    companion object {
        private val KEYS = AtomicInteger()

        /** Opens the sign-in screen through [observer]; [onSuccess] runs once a user is signed in. */
        @JvmStatic
        fun startLogin(
            observer: LoginResultLauncherLifecycleObserver,
            context: Context,
            onSuccess: () -> Unit,
            requestCode: Int
        ) {
            observer.launch(context, onSuccess)
        }

        /** Signs in the local user of this device: the stored user, or a new one that is stored. */
        @JvmStatic
        fun signIn(context: Context): User =
            UserPrefs.getUser(context) ?: User(id = "local", nickName = "本机用户").also {
                UserPrefs.saveUser(context, it)
            }
    }
}
