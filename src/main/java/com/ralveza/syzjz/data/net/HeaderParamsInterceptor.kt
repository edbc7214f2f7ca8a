/*
 * Adds the same set of headers, taken from a map, to every outgoing request. OkHttp calls
 * intercept for each call. It copies the request, adds one header for each entry in the map and
 * passes the new request on down the chain.
 */
package com.ralveza.syzjz.data.net

import android.annotation.SuppressLint

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderParamsInterceptor(
    private val mNetParas: Map<String, Any>
) : Interceptor {

    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun processToHeader(request: Request): Request {
        val builder = request.newBuilder()

        try {
            // addHeader appends and does not replace, so a header that is already on the request
            // ends up with a second value.
            for (s in mNetParas.keys) {
                builder.addHeader(s, mNetParas[s].toString())
            }
            return buildRequest(builder)

        } catch (e: Exception) {
            e.printStackTrace()
            // A name or value that OkHttp rejects makes addHeader throw. Rethrowing that as
            // IOException makes the call fail through OkHttp's normal error path.
            throw IOException("make header fail-->${e.message}")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(processToHeader(request))
    }
}
