package com.ralveza.syzjz.module.base

import android.app.Application

/**
 * View model base of the app's list pages. A view model loads its rows through the hook its page
 * uses: fetchItems (read at once), loadRecords or loadItems (suspend).
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    open fun fetchItems(): Any? = null

    open suspend fun loadRecords(): List<T>? = null

    open suspend fun loadItems(): List<T> = emptyList()

    open fun refresh() {}

    open fun reset() {}
}
