// Maker's server data (stand-in): the stand-ins' data file maker-config.json (stubs/src/main/resources),
// read once; the stand-ins for the maker's switches, addresses, channel and goods read their part of it.
package com.welsalia.common.util

import org.json.JSONObject

object MakerConfig {
    val json: JSONObject by lazy {
        JSONObject(MakerConfig::class.java.getResourceAsStream("/maker-config.json")!!
            .bufferedReader().use { it.readText() })
    }
}
