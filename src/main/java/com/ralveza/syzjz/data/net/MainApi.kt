/*
 * Declares the pay endpoints as Retrofit suspend functions. Two calls create a WeChat Pay or
 * Alipay order from a PayOrderReqNot body. Two calls query an order's pay status: the Alipay one
 * by appId and outTradeNo, the WeChat one by prepayId in the path plus a type parameter.
 */
package com.ralveza.syzjz.data.net

import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.WePayOrderResp
import com.ralveza.syzjz.data.bean.PayOrderReqNot

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths start with a slash, so Retrofit resolves them against the root of the base URL host.
 */
interface MainApi {

    /**
     * 微信支付下单not
     */
    @POST("/api/app/pay/transactions/not")
    suspend fun weChatOrder(@Body payOrderReqNot: PayOrderReqNot): WePayOrderResp

    /**
     * 支付宝支付下单not
     */
    @POST("/api/app/pay/alipay/transactions/not")
    suspend fun alipayOrder(@Body payOrderReqNot: PayOrderReqNot): AlipayOrderResp

    /**
     * 支付宝支付结果查询not
     */
    @GET("/api/app/pay/alipay/transactions/query/not")
    suspend fun queryAlipayOrderStatus(@Query("appId") appId: String, @Query("outTradeNo") outTradeNo: String): HttpResult

    /**
     * 微信支付结果查询not
     */
    @GET("/api/app/pay/transactions/prepay_id/{prepayId}/not")
    suspend fun queryWeChatOrderStatus(@Path("prepayId") prepayId: String, @Query("type") type: String): HttpResult
}
