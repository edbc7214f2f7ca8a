// Maker's base library (missing class): a view model that runs suspend work in its own scope.
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

open class ViewModelCoroutines(app: Application) : BaseViewModel(app) {
    companion object {
        /** Starts [block] in the view model's scope; the result is awaited through CoroutineHelper. */
        @JvmStatic
        fun <T> launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> T): Deferred<T> =
            viewModel.viewModelScope.async(block = block)
    }
}
