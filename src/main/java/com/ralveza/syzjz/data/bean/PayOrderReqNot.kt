/*
 * Immutable payment order payload with six non-null fields, where realPrice is a Double.
 */
package com.ralveza.syzjz.data.bean

data class PayOrderReqNot(
    val id: Long,
    val appId: String,
    val channel: String,
    val realPrice: Double,
    val deviceNum: String,
    val name: String
)
