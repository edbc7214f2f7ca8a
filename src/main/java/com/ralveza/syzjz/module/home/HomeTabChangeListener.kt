/*
 * Keeps the tab visuals in step with the TabHost: the new current tab is drawn selected and the
 * previous one deselected, and mainPosition remembers the new index for the next change.
 */
package com.ralveza.syzjz.module.home

import android.widget.TabHost
import logging.Logger

class HomeTabChangeListener(private val fragment: HomeTabFragment) : TabHost.OnTabChangeListener {
    override fun onTabChanged(tabId: String?) {
        Logger.d("onTabChanged() called with: tabId = [$tabId]")
        val index = fragment.binding.tabhost.currentTab
        val oldIndex = fragment.mainPosition
        fragment.setTabHostSelectView(index, true)
        // For example, moving from tab 0 to tab 2 selects 2 and deselects 0, while a change to the
        // same index only reselects it.
        if (oldIndex != index) {
            fragment.setTabHostSelectView(oldIndex, false)
        }
        fragment.mainPosition = index
    }
}
