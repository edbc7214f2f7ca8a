/*
 * Receives WeChat SDK callbacks, passes the intent to WeChatHelper's API with WeChatHelper as the
 * handler, then closes at once.
 */
package com.ralveza.syzjz.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WeChatHelper

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.apply {
            WeChatHelper.wxApi?.handleIntent(intent, this)
        }
        finish()
    }
}
