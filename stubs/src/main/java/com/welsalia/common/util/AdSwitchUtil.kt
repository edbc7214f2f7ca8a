// Maker's common library (stand-in): the "free mode" switch under which every tool opens without
// login or membership. It stays off: no setting, date or stand-in turns it on; only a test's own
// call may set [testFreeMode].
package com.welsalia.common.util

object AdSwitchUtil {
    /** Set only by tests. */
    @JvmStatic
    var testFreeMode = false

    @JvmStatic
    fun isFreeMode(): Boolean = testFreeMode
}
