// Maker's library (missing class): hooks the maker's page bases call when a page's activity or view
// is created, for the maker's statistics; no statistics are collected here, so they do nothing.
package util

import android.app.Activity

object ActivityHelper {
    @JvmStatic
    fun onPageActivityCreated(activity: Activity?) {}

    @JvmStatic
    fun onMineActivityCreated(activity: Activity?) {}

    @JvmStatic
    fun onMineViewCreated(activity: Activity) {}
}
