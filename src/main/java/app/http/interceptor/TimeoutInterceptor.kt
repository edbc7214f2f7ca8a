/*
 * Reads per-request timeouts from three marker headers, applies them to the chain for this call
 * only, and strips the markers before the request goes on. Requests without any marker header pass
 * straight through. Header values are taken as milliseconds.
 */
package app.http.interceptor

import header.TimeoutHeaders.HTTP_CONNECT_TIMEOUT_HEADER
import header.TimeoutHeaders.HTTP_READ_TIMEOUT_HEADER
import header.TimeoutHeaders.HTTP_WRITE_TIMEOUT_HEADER
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //筛选出超时header
        val timeoutHeaders = request.headers.filter {
            // Headers keep their order, so a repeated marker is applied twice and the later value
            // wins.
            it.first == HTTP_READ_TIMEOUT_HEADER || it.first == HTTP_WRITE_TIMEOUT_HEADER || it.first == HTTP_CONNECT_TIMEOUT_HEADER
        }

        if (timeoutHeaders.isEmpty()) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()
        // withXxxTimeout returns a new chain carrying the timeout
        var timeoutChain = chain

        timeoutHeaders.forEach {
            when (it.first) {
                HTTP_CONNECT_TIMEOUT_HEADER -> {
                    // A value such as "5000" gives a five-second connect timeout, while a
                    // non-numeric value makes toInt throw out of intercept.
                    timeoutChain = timeoutChain.withConnectTimeout(it.second.toInt(), TimeUnit.MILLISECONDS)
                        .apply {
                            builder.removeHeader(it.first)
                        }
                }

                HTTP_READ_TIMEOUT_HEADER -> {
                    timeoutChain = timeoutChain.withReadTimeout(it.second.toInt(), TimeUnit.MILLISECONDS)
                        .apply { builder.removeHeader(it.first) }
                }

                HTTP_WRITE_TIMEOUT_HEADER -> {
                    timeoutChain = timeoutChain.withWriteTimeout(it.second.toInt(), TimeUnit.MILLISECONDS)
                        .apply {
                            builder.removeHeader(it.first)
                        }
                }
            }
        }

        // The markers are stripped from a fresh builder of the original request, so the server
        // never receives them.
        val newRequest = request.newBuilder()
            .removeHeader(HTTP_CONNECT_TIMEOUT_HEADER)
            .removeHeader(HTTP_READ_TIMEOUT_HEADER)
            .removeHeader(HTTP_WRITE_TIMEOUT_HEADER)
            .build()

        // Proceeding on timeoutChain rather than chain is what makes the new timeouts take effect.
        return timeoutChain.proceed(newRequest)
    }
}
