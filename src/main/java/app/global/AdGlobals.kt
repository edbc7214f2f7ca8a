/*
 * Process-wide ad settings. callback stays null until assigned, and the ad code skips it while it
 * is null.
 */
package app.global

import com.welsalia.topon.TopOnGlobalCallBack

/**
 * 广告全局变量
 */
object AdGlobals {

    /**
     * 广告全局回调
     */
    @JvmField
    var callback: TopOnGlobalCallBack? = null

    @JvmField
    var appKey: String? = null

}
