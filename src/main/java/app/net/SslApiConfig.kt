/*
 * Builds a network client that always applies the custom TLS socket factory, with CacheManager as
 * hostname verifier, plus a logging interceptor; unlike ApiConfig it adds no signing interceptor
 * and no response converter of its own.
 */
package app.net

import android.app.Application
import org.koin.java.KoinJavaComponent
import app.network.NetworkClient
import okhttp3.logging.HttpLoggingInterceptor
import com.welsalia.common.IAhzyParamsProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class SslApiConfig : NetworkClient() {
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.hostnameVerifier(CacheManager())
        builder.sslSocketFactory(SslSocketFactories.createSocketFactory(), PlatformTrustManager())
        //日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as IAhzyParamsProvider).isDebug
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(loggingInterceptor)
    }

    /**
     * Registers nothing here, unlike ApiConfig, which adds its envelope converter.
     */
    override fun addCallAdapterFactories(builder: Retrofit.Builder) {
    }
}
