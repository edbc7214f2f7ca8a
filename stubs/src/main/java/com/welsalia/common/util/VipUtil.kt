// Maker's common library (stand-in): the app-wide "everything free" VIP switch. It stays off: no
// setting, date or stand-in turns it on.
package com.welsalia.common.util

object VipUtil {
    @JvmStatic
    fun isVipEnabled(): Boolean = false
}
