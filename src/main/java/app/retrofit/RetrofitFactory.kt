/*
 * Builds the Retrofit instance from HttpOptions: init reads the config, makes an OkHttp client
 * with its timeouts, logging and header, request and response interceptors, and sets the base URL.
 * init must run before retrofit or config is read.
 */
package app.retrofit

import android.content.Context
import androidx.appcompat.widget.t_2
import app.config.HttpConfig
import app.interceptor.HeaderInterceptor
import app.interceptor.RequestInterceptor
import app.interceptor.ResponseInterceptor
import app.setup.HttpOptions
import com.welsalia.common.SystemPropertyReader
import com.rainy.http.utils.Logger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class RetrofitFactory<T> : BaseFactory() {
    lateinit var retrofit: Retrofit
    lateinit var config:  HttpConfig
    override fun init(context: Context) {
        Logger.i("RetrofitFactory","create retrofit factory")
        try {
            config= HttpOptions.config
            retrofit = Retrofit.Builder()
                .client(createClientBuilder().build())
                .baseUrl(config.baseUrl)
                .build()
        } catch (e: Throwable) {
            // Errors are only logged, so after a failed init retrofit stays unset and reading it
            // throws UninitializedPropertyAccessException.
            Logger.e(e)
        }
    }

    /**
     * Reads config, so calling it before init assigns config throws.
     */
    fun createClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(config.connectTimeout.time , config.connectTimeout.unit)
        builder.readTimeout(config.readTimeout.time ,  config.readTimeout.unit )
        builder.writeTimeout(config.writeTimeout.time ,  config.writeTimeout.unit )
        val logging = HttpLoggingInterceptor(t_2())
        // For example, logLevel 3 gives HEADERS; values outside 1 to 4 turn logging off.
        logging.level = when (HttpOptions.logLevel) {
            1 -> HttpLoggingInterceptor.Level.NONE
            2 -> HttpLoggingInterceptor.Level.BASIC
            3 -> HttpLoggingInterceptor.Level.HEADERS
            4 -> HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.NONE
        }
        SystemPropertyReader.loggingInterceptor = logging
        // As a network interceptor it logs what goes over the wire, after the application
        // interceptors below have changed the request.
        builder.addNetworkInterceptor(logging)
        val custom = config.headers
        builder.addInterceptor(HeaderInterceptor(custom))
        builder.addInterceptor(RequestInterceptor())
            .addInterceptor(ResponseInterceptor())
        return builder
    }

}
