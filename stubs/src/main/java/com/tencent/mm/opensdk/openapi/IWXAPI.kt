// Stand-in for Tencent's WeChat OpenSDK: the app's handle on WeChat. WeChat is not on this
// machine, so no handle is ever made (WeChatHelper.wxApi stays null).
package com.tencent.mm.opensdk.openapi

import android.content.Intent

interface IWXAPI {
    /** Hands an intent WeChat started the app with to [handler]; false when it is not WeChat's. */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean
}
