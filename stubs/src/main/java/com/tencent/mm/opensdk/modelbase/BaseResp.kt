// Stand-in for Tencent's WeChat OpenSDK: WeChat's answer to a sign-in or pay request.
package com.tencent.mm.opensdk.modelbase

abstract class BaseResp {
    @JvmField
    var errCode: Int = 0

    @JvmField
    var errStr: String? = null
}
