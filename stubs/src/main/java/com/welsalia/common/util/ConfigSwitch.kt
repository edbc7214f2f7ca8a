// Maker's common library (stand-in): the remote feature switches. The maker's server is not reached;
// the switches are read from the stand-in's data file maker-config.json (stubs/src/main/resources).
package com.welsalia.common.util

import org.json.JSONObject

object ConfigSwitch {
    private val switches: JSONObject by lazy { MakerConfig.json.getJSONObject("switches") }

    @JvmStatic
    fun isEnabled(key: String): Boolean = switches.optBoolean(key, false)
}
