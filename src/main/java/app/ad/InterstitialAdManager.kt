/*
 * Wraps the auto-loading interstitial SDK for one activity. loadAd registers the placement, then
 * either shows a ready ad at once or marks a show as pending until the SDK reports a load. Ads are
 * shown only while pageStateProvider reports FOREGROUND. If a pending ad finishes loading while
 * the page is in the background, that show is dropped, not deferred. Every ad event goes first to
 * the optional listener and then to the global callback in AdGlobals, which may be null.
 */
package app.ad

import android.app.Activity
import app.global.AdGlobals
import app.page.PageStateProvider
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.module.common.PageState
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import logging.Logger

/**
 * 插屏广告封装类
 *
 * 功能:
 * - 自动管理插屏广告的加载与显示流程
 * - 页面处于前台时才进行展示操作
 * - 提供统一的全局回调及自定义事件监听
 */
class InterstitialAdManager(
    val activity: Activity,
    val pageStateProvider: PageStateProvider,
    val listener: InterstitialEventAdapter?
) {

    /**
     * True when the latest loadAd found no ready ad. The load callback clears it on the next load,
     * whether or not that load led to a show.
     */
    private var pendingShow = false
    /** The placement whose show is pending. */
    private var pendingPlacementId = ""
    /**
     * Placements already handed to the SDK. An empty set means init has not run yet, so the first
     * loadAd calls init and later new placements go through addPlacementId.
     */
    private val loadedPlacements = mutableSetOf<String>()

    /**
     * One listener shared by every show; each event goes to listener first, then to the global
     * callback.
     */
    private val eventListener = object : ATInterstitialAutoEventListener() {

        override fun onInterstitialAdClicked(info: ATAdInfo?) {
            listener?.onInterstitialAdClicked(info)
            AdGlobals.callback?.onAdClick(AdType.INTERSTITIAL, info)
        }

        override fun onInterstitialAdClose(info: ATAdInfo?) {
            listener?.onInterstitialAdClose(info)
            AdGlobals.callback?.onAdClose(AdType.INTERSTITIAL, info)
        }

        override fun onInterstitialAdShow(info: ATAdInfo?) {
            listener?.onInterstitialAdShow(info)
            AdGlobals.callback?.onAdShow(AdType.INTERSTITIAL, info)
        }

        override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
            listener?.onInterstitialAdVideoEnd(info)
            AdGlobals.callback?.onAdPlayResult(AdType.INTERSTITIAL, info, true)
        }

        // A video playback error reaches the global callback as a load failure, not as a play
        // result.
        override fun onInterstitialAdVideoError(error: AdError?) {
            listener?.onInterstitialAdVideoError(error)
            AdGlobals.callback?.onAdLoadFail(AdType.INTERSTITIAL, error)
        }

        override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
            listener?.onInterstitialAdVideoStart(info)
            AdGlobals.callback?.onAdVideoStart(AdType.INTERSTITIAL, info)
        }

    }

    fun loadAd(
        placementId: String, width: Int?,
        loadListener: ATInterstitialAutoLoadListener?
    ) {
        // A null width skips this call, so no local extra is set for the placement here.
        width?.let {
            ATInterstitialAutoAd.setLocalExtra(
                placementId,
                mapOf("key_width" to it)
            )
        }
        // This load listener is registered once; a deferred show uses the placement last requested.
        if (loadedPlacements.isEmpty()) {
            loadedPlacements.add(placementId)
            ATInterstitialAutoAd.init(activity, arrayOf(placementId), object :
                ATInterstitialAutoLoadListener {
                override fun onInterstitialAutoLoaded(placementId: String?) {
                    Logger.log("onInterstitialAutoLoaded, placementId: $placementId")
                    if (pendingShow && pageStateProvider.getPageState() == PageState.FOREGROUND) {
                        ATInterstitialAutoAd.show(activity, pendingPlacementId, eventListener)
                    }
                    pendingShow = false
                    loadListener?.onInterstitialAutoLoaded(placementId)
                    AdGlobals.callback?.onAdLoaded(
                        AdType.INTERSTITIAL,
                        ATInterstitialAutoAd.checkAdStatus(placementId)?.atTopAdInfo
                    )
                }

                override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                    Logger.log("onInterstitialAutoLoadFail, placementId: $placementId, adError: ${adError?.fullErrorInfo}")
                    loadListener?.onInterstitialAutoLoadFail(placementId, adError)
                    AdGlobals.callback?.onAdLoadFail(AdType.INTERSTITIAL, adError)
                }
            })
        }
        if (!loadedPlacements.contains(placementId)) {
            loadedPlacements.add(placementId)
            ATInterstitialAutoAd.addPlacementId(placementId)
        }
        pendingPlacementId = placementId
        // The pending target is always the latest call. For example, if placement A is pending and
        // loadAd is called for B, which is not ready, the next load of any placement shows B.
        pendingShow = !ATInterstitialAutoAd.isAdReady(placementId)
        if (!pendingShow) {
            // A ready ad reports a load under the id "cache", and only this call's loadListener
            // hears it, not the global callback.
            loadListener?.onInterstitialAutoLoaded("cache")
            // A ready ad found while in the background is neither shown now nor kept pending.
            if (pageStateProvider.getPageState() == PageState.FOREGROUND) {
                ATInterstitialAutoAd.show(activity, placementId, eventListener)
            }
        }
    }
}
