/*
 * Headers that SignInterceptor adds to each request; a null value, like Authorization at start, is
 * not sent.
 */
package app.net

object NetParams {
    val DEFAULT_HEADERS = mutableMapOf<String,Any?>(
        "Authorization" to null
    )
}
