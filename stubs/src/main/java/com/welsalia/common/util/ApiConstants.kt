// Maker's common library (missing class): where the maker's server is. Here it is a setting
// (maker-config.json, "api") that points at this machine.
package com.welsalia.common.util

import org.json.JSONObject

object ApiConstants {
    private val api: JSONObject by lazy {
        JSONObject(ApiConstants::class.java.getResourceAsStream("/maker-config.json")!!
            .bufferedReader().use { it.readText() }).getJSONObject("api")
    }

    val scheme: String get() = api.getString("scheme")
    val host: String get() = api.getString("host")
    val port: Int get() = api.getInt("port")
}
