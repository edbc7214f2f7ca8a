// Maker's base library (missing class): the base of every view model; it forwards loading requests
// to the page that set itself as the view model's action.
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    private var action: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction?) {
        this.action = action
    }

    fun showLoading() {
        action?.showLoading()
    }

    fun hideLoading() {
        action?.hideLoading()
    }

    override fun onCleared() {
        action = null
    }
}
