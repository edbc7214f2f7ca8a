/*
 * Adds every entry of the map given at construction as a header on each request, then passes the
 * rebuilt request down the chain.
 */
package app.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(private val headers: HashMap<String, String>) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newBuilder = request.newBuilder()

        for ((key, value) in headers) {
            // addHeader appends, so a name the request already carries is sent twice.
            newBuilder.addHeader(key, value)
        }

        val newRequest = newBuilder.build()

        return chain.proceed(newRequest)
    }
}
