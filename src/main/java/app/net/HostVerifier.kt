/*
 * Accepts a TLS peer only when the hostname equals ApiConstants.host and the platform's default
 * verifier also accepts it for the session.
 */
package app.net

import com.welsalia.common.util.ApiConstants
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class HostVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return hostname == ApiConstants.host &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
