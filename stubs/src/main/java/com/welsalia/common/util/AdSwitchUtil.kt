// Maker's common library (stand-in): the "free mode" switch under which every tool opens without
// login or membership. It stays off: no setting, date or stand-in turns it on.
package com.welsalia.common.util

object AdSwitchUtil {
    @JvmStatic
    fun isFreeMode(): Boolean = false
}
