/*
 * A process-wide header map that anyone can change; it is empty until something assigns it.
 */
package com.ralveza.syzjz.data.net

object NetConfig {

    var COMMON_HEADERS: Map<String, Any> = emptyMap()
}
