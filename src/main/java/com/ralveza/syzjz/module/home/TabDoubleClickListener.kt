/*
 * Turns a click on the already selected tab into a TabDoubleClickEvent carrying that index, posted
 * on the default EventBus; clicks on other tabs post nothing.
 */
package com.ralveza.syzjz.module.home

import com.ralveza.syzjz.data.event.TabDoubleClickEvent
import org.greenrobot.eventbus.EventBus
import tab.TabClickHelper

class TabDoubleClickListener(private val fragment: HomeTabFragment) : TabClickHelper.OnTabClickListener {
    override fun onTabClick(index: Int) {
        // 点击的是当前已选中的标签时发送双击事件
        if (fragment.binding.tabhost.currentTab == index) {
            EventBus.getDefault().post(TabDoubleClickEvent(index))
        }
    }
}
