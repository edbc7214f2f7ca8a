// Stand-in for TopOn's (AnyThink) load error: every load of the ad stand-ins ends in this "no fill".
package com.anythink.core.api

open class AdError(val code: String = "4001", val desc: String = "no fill") {
    val fullErrorInfo: String
        get() = "code[$code] desc[$desc]"
}
