// Maker's common library (missing class): the addresses of the user agreement and the privacy policy,
// pages of the maker's server. The server is the one maker-config.json names ("api"), which points
// at this machine; the pages' paths are its "pages" setting.
package com.welsalia.common.util

import org.json.JSONObject

object UrlUtil {
    private val pages: JSONObject by lazy { MakerConfig.json.getJSONObject("pages") }

    private fun page(name: String): String =
        "${ApiConstants.scheme}://${ApiConstants.host}:${ApiConstants.port}${pages.getString(name)}"

    @JvmStatic
    fun getUserUrl(): String = page("user")

    @JvmStatic
    fun getPrivacyUrl(): String = page("privacy")
}
