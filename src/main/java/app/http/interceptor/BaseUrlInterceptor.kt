package app.http.interceptor

import com.rainy.http.utils.HttpLogHelper
import header.TimeoutHeaders.HTTP_BASE_URL_HEADER
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URL

class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request() //初始request
        val baseUrlList = request.headers.filter {
            it.first == HTTP_BASE_URL_HEADER
        }
        if (baseUrlList.isEmpty()) return chain.proceed(request)
        val requestUrl = request.url
        val requestUrlBuilder = requestUrl.newBuilder() //构建新请求url
        HttpLogHelper.debug("ReplaceUrlInterceptor", "change base url")
        try {
            // Only the first header counts. The scheme follows its prefix, defaulting to https.
            val baseUrl = baseUrlList.first().second
            when {
                baseUrl.startsWith("https://") -> requestUrlBuilder.scheme("https")
                baseUrl.startsWith("http://") -> requestUrlBuilder.scheme("http")
                else -> requestUrlBuilder.scheme("https")
            }
            // Only the host is replaced. The path and query of the original URL are kept. A base
            // URL without a scheme is read as https, as above.
            val hostFromBaseUrl = URL(if (baseUrl.contains("://")) baseUrl else "https://$baseUrl").host
            requestUrlBuilder.host(hostFromBaseUrl)
        } catch (e: Throwable) {
            HttpLogHelper.error(e)
        }
        val newRequest = request.newBuilder()
            .removeHeader(HTTP_BASE_URL_HEADER)
            .url(requestUrlBuilder.build()) //最后新的url给newRequest
            .build()
        return chain.proceed(newRequest)
    }
}
