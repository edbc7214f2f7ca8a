// Maker's common library (missing class): the maker's pay call's answer for a paid order: its trade
// number and when it was paid ("yyyy-MM-dd HH:mm:ss").
package com.welsalia.common.data.bean

data class OrderStatusWithOutTokenResp(
    val tradeNo: String = "",
    val payTime: String = ""
)
