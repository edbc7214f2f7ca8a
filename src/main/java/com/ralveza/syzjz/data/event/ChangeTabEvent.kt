package com.ralveza.syzjz.data.event

/**
 * TAB切换事件
 */
data class ChangeTabEvent(val tabPosition: Int)
