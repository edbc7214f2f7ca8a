// Maker's common library (missing class): the app options the maker's server sends at start-up. The
// server is not reached: they are read from the stand-in's data file maker-config.json ("appStatus":
// "ONLINE" once the app is published).
package com.welsalia.common.util


object AdOptionHolder {

    /** The options of this app. */
    class AdOptionInfo(val appStatus: String?)

    @JvmStatic
    val adOptionInfo: AdOptionInfo? by lazy {
        AdOptionInfo(MakerConfig.json.optString("appStatus").ifEmpty { null })
    }
}
