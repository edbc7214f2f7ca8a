/*
 * Sets up OkHttp and Retrofit for the main API: TLS checks when the scheme is https, request
 * signing, logging, and a converter that unwraps the response envelope; getMainApi creates AhzyApi
 * on the base URL built from ApiConstants.
 */
package app.net

import android.app.Application
import org.koin.java.KoinJavaComponent
import app.network.NetworkClient
import okhttp3.logging.HttpLoggingInterceptor
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.ApiConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit

open class ApiConfig:NetworkClient() {

    /**
     * The signing interceptor gets the NetParams header map itself, so headers put into it later
     * go out on later requests.
     */
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        if (ApiConstants.scheme == "https") {
            builder.hostnameVerifier(HostVerifier())
            builder.sslSocketFactory(SslSocketFactories.createSocketFactory(), PlatformTrustManager())
        }

        //签名拦截器
        builder.addInterceptor(SignInterceptor(NetParams.DEFAULT_HEADERS))
        //日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as IAhzyParamsProvider).isDebug
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(loggingInterceptor)
    }


    fun genRetrofitClient(): Retrofit {

        return genRetrofitClient(getAhzyBaseUrl())
    }

    override fun addCallAdapterFactories(builder: Retrofit.Builder) {
        //加上自定义的错误处理
        builder.converterFactories().add(AhzyConverterFactory(moshi ?: throw NullPointerException("moshi == null")))
    }

    open fun getAhzyBaseUrl() : String {
        return ApiConstants.scheme+"://"+ApiConstants.host+":"+ApiConstants.port+'/'
    }

    fun getMainApi():AhzyApi{
        return genRetrofitClient().create(AhzyApi::class.java)
    }
}
