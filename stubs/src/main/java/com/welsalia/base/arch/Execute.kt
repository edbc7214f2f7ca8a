// Maker's base library (missing function): runs suspend work in the view model's scope.
package com.welsalia.base.arch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun <T> ViewModel.execute(block: suspend CoroutineScope.() -> T): Deferred<T> =
    ViewModelCoroutines.launch(this, block)
