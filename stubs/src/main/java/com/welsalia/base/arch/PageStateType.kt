// Maker's base library (missing class): the states a page's content can be in.
package com.welsalia.base.arch

enum class PageStateType { NORMAL, LOADING, EMPTY, ERROR }
