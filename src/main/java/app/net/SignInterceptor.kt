/*
 * Adds the configured headers plus a timestamp and an AES-encrypted copy of that timestamp to each
 * outgoing request, then passes it down the OkHttp chain.
 */
package app.net

import android.util.Base64
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SignInterceptor(val mNetParas: Map<String, Any?>) : Interceptor {
    /**
     * Encrypts clearText with AES in CBC mode, using ivText's bytes as IV, and returns Base64
     * without line breaks; ivText must be 16 bytes.
     */
    fun encrypt(clearText: String, ivText: String): String {
        var result: ByteArray? = null
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key = "0000000000000000"
            val skey = SecretKeySpec(key.toByteArray(), "AES")//生成加密解密需要的 Key
            val iv = IvParameterSpec(ivText.toByteArray())//使用CBC模式，需要一个向量iv
            cipher.init(Cipher.ENCRYPT_MODE, skey, iv)//设置为加密模式
            // The 13-byte timestamp pads to one 16-byte block, so the Base64 result is 24
            // characters.
            result = cipher.doFinal(clearText.toByteArray())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return Base64.encodeToString(result, Base64.NO_WRAP)//通过Base64转码返回
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder: Request.Builder = originRequest.newBuilder()
        val request: Request = try {
            // addHeader appends, so a header already on the request is sent twice rather than
            // replaced.
            for ((key, value) in mNetParas) {
                if (value != null) builder.addHeader(key, value.toString())
            }
            val timeStamp = System.currentTimeMillis().toString()
            builder.addHeader("timeStamp", timeStamp)
            // the IV must be 16 bytes: "aes" + the 13-digit timestamp
            builder.addHeader("content", encrypt(timeStamp, "aes" + timeStamp))
            builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            // Wrapping any failure as IOException lets OkHttp report it through the call's normal
            // failure path.
            throw IOException("make header fail-->$e")
        }
        return chain.proceed(request)
    }
}
