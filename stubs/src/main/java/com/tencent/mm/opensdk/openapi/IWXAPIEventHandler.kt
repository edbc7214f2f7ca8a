// Stand-in for Tencent's WeChat OpenSDK: receives what WeChat hands back to the app.
package com.tencent.mm.opensdk.openapi

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq)

    fun onResp(resp: BaseResp)
}
