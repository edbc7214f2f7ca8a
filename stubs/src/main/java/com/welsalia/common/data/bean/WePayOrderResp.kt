// Maker's common library (missing class): the server's answer to a WeChat Pay order.
package com.welsalia.common.data.bean

data class WePayOrderResp(val prepayId: String? = null)
