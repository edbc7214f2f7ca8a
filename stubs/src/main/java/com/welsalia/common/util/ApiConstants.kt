// Maker's common library (missing class): where the maker's server is. Here it is a setting
// (maker-config.json, "api") that points at this machine; a test may point it at its own server.
package com.welsalia.common.util

import org.json.JSONObject

object ApiConstants {
    private val api: JSONObject by lazy { MakerConfig.json.getJSONObject("api") }

    var scheme: String = api.getString("scheme")
    var host: String = api.getString("host")
    var port: Int = api.getInt("port")
}
