package com.ralveza.syzjz.data.event

/**
 * 刷新用户信息事件
 */
class RefreshUserEvent
