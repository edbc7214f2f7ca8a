// Maker's library (missing class): reports taps on the tabs of a TabWidget, the current one included.
package tab

import android.widget.TabHost

object TabClickHelper {
    interface OnTabClickListener {
        fun onTabClick(index: Int)
    }

    /** Taps go to [listener] first, then select the tab as usual. */
    @JvmStatic
    fun setOnTabClickListener(tabHost: TabHost, listener: OnTabClickListener) {
        val widget = tabHost.tabWidget
        for (index in 0 until widget.tabCount) {
            widget.getChildTabViewAt(index).setOnClickListener {
                listener.onTabClick(index)
                tabHost.currentTab = index
            }
        }
    }
}
