// Maker's base library (missing class): builds the OkHttp client and Retrofit of a server API; a
// subclass adds its interceptors and converter factories.
package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class NetworkClient {

    open fun addInterceptors(builder: OkHttpClient.Builder) {}

    open fun addCallAdapterFactories(builder: Retrofit.Builder) {}

    fun genRetrofitClient(baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder().also { addInterceptors(it) }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .also { addCallAdapterFactories(it) }
            .build()
    }

    val moshi: Moshi?
        get() = Companion.moshi

    companion object {
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
