// Maker's base library (missing class): a page state with its message or error.
package com.welsalia.base.arch

data class PageState(val type: PageStateType, val message: String? = null, val error: Throwable? = null)
