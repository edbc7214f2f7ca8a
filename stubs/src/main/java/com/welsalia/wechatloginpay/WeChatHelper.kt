// Maker's WeChat sign-in and pay library (stand-in): holds the app's WeChat handle and receives
// WeChat's answers. WeChat is not reached here (sign-in signs in a local user, billing answers
// unpaid), so no handle is made and no answer arrives.
package com.welsalia.wechatloginpay

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object WeChatHelper : IWXAPIEventHandler {

    /** The app's WeChat handle; null, as WeChat is not set up here. */
    var wxApi: IWXAPI? = null

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {}
}
