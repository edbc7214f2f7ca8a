// Maker's base library (missing class): a server error's code and message.
package com.welsalia.base.net

data class CommonResponse(val code: String?, val data: Any?, val msg: String?, val extra: Any?)
