// Maker's common library (missing class): the server's answer to an Alipay order.
package com.welsalia.common.data.bean

data class AlipayOrderResp(val orderString: String? = null, val outTradeNo: String? = null)
