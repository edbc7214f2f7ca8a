/*
 * Hosts a splash ad and tells subclasses once, through onSplashFinished, when the splash screen is
 * done. onCreate sets the layout and calls loadSplashAd. loadSplashAd builds a SplashAdController
 * whose listener maps dismissal, load timeout and no-fill to onSplashFinished. It then shows an ad
 * that is already ready, or starts a load that the adapter shows when it arrives. onPause and
 * onResume keep currentPageState, which the adapter reads through getPageState, and onDestroy
 * detaches the ad's listeners.
 */
package app.splash

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.welsalia.common.module.AhzyActivity
import app.global.R
import app.page.PageStateProvider
import com.welsalia.topon.module.common.PageState
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo

abstract class BaseSplashActivity : AhzyActivity(), PageStateProvider {

    var splashAdController: SplashAdController? = null

    /**
     * Set when a load timeout finishes the splash, so a later no-fill in onNoAdError does not call
     * onSplashFinished again.
     */
    var adLoadTimedOut = false

    /**
     * Starts as FOREGROUND and is changed only by onPause and onResume; a loaded ad is shown only
     * while it is FOREGROUND.
     */
    var currentPageState = PageState.FOREGROUND

    final override fun getPageState(): PageState {
        return currentPageState
    }

    open fun getLayoutId(): Int {
        return R.layout.activity_topon_splash
    }

    /**
     * Milliseconds passed to the controller as the load timeout, so 5000 allows five seconds.
     */
    open fun getAdTimeout(): Int {
        return 5000
    }

    open fun loadSplashAd() {
        // Runs before the controller exists, so splashAdController is still null inside
        // beforeLoadAd on a first load.
        beforeLoadAd()
        val timeout = getAdTimeout()
        val listener = object : SplashEventListener {
            override fun onAdClick(adInfo: ATAdInfo?) {
            }

            override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                onSplashFinished()
            }

            override fun onAdLoadTimeout() {
                adLoadTimedOut = true
                onSplashFinished()
            }

            override fun onAdLoaded(isTimeout: Boolean) {
            }

            override fun onAdShow(adInfo: ATAdInfo?) {
            }

            override fun onNoAdError(adError: AdError?) {
                // A timeout has already finished the splash screen
                if (!adLoadTimedOut) {
                    onSplashFinished()
                }
            }
        }
        val controller = SplashAdController(this, this, "YOUR_SPLASH_PLACEMENT_ID", timeout, listener, getSkipInfo())
        splashAdController = controller
        // The layout from getLayoutId must contain splashAdContainer, because assigning a missing
        // view to this non-null type throws.
        val container: ViewGroup = findViewById(R.id.splashAdContainer)
        controller.container = container
        val activity = controller.mActivity
        val widthPixels = activity.resources.displayMetrics.widthPixels
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        // Request the ad at the full screen size
        val localExtra = mapOf("key_width" to widthPixels, "key_height" to point.y)
        val splashAd = controller.splashAd
        splashAd.setLocalExtra(localExtra)
        // With loadPending false, the loadAdIfPending calls here and in the adapter start no
        // reload unless it is set true later.
        controller.loadPending = false
        // A cached ad is shown at once; otherwise loadAd starts and showWhenLoaded lets the
        // adapter's onAdLoaded show it when it is ready.
        if (splashAd.isAdReady) {
            val skipInfo = controller.skipInfo
            if (skipInfo != null) {
                splashAd.show(activity, container, skipInfo)
            } else {
                splashAd.show(activity, container)
            }
            controller.loadAdIfPending()
        } else {
            splashAd.loadAd()
            controller.showWhenLoaded = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        loadSplashAd()
    }

    /**
     * Clearing the listeners stops ad callbacks, and through them onSplashFinished, from reaching
     * a destroyed activity.
     */
    final override fun onDestroy() {
        val controller = splashAdController
        if (controller != null) {
            val splashAd = controller.splashAd
            splashAd.setAdListener(null)
            splashAd.setAdDownloadListener(null)
            splashAd.setAdSourceStatusListener(null)
        }
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        currentPageState = PageState.BACKGROUND
    }

    final override fun onResume() {
        super.onResume()
        currentPageState = PageState.FOREGROUND
    }

    abstract fun getSkipInfo(): ATSplashSkipInfo?

    abstract fun beforeLoadAd()

    /**
     * Reached on dismiss, on load timeout, or on no-fill before any timeout; the adapter also
     * reports a dismiss when a load completes in the background.
     */
    abstract fun onSplashFinished()

}
