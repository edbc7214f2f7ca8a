/*
 * Creates a new SSL context on each call, trusting what PlatformTrustManager trusts and offering
 * no client certificate; any setup failure is rethrown unchecked.
 */
package app.net

import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

object SslSocketFactories {
    fun createSocketFactory() : SSLSocketFactory {
        try {
            val ctx: SSLContext = SSLContext.getInstance("SSL")
            ctx.init(null, arrayOf<TrustManager>(PlatformTrustManager()), SecureRandom())
            return ctx.getSocketFactory()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
