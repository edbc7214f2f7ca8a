// Maker's base library (missing class): what a view model may ask of the page it is bound to.
package com.welsalia.base.arch

interface ViewModelAction {
    fun showLoading()
    fun hideLoading()
}
