package com.ralveza.syzjz.data.event

/**
 * TAB双击事件
 */
data class TabDoubleClickEvent(val tabPosition: Int)
