// Stand-in for Tencent's WeChat OpenSDK: a request WeChat sends to the app.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq {
    @JvmField
    var transaction: String? = null
}
