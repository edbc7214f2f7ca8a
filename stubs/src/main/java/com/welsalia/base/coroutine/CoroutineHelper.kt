// Maker's base library (missing class): callbacks for the result of work started by ViewModelCoroutines.
package com.welsalia.base.coroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
object CoroutineHelper {
    /** Runs [block] with the result once [deferred] completes without error. */
    @JvmStatic
    fun <T> onSuccess(deferred: Deferred<T>, block: (T) -> Unit) {
        deferred.invokeOnCompletion { cause -> if (cause == null) block(deferred.getCompleted()) }
    }

    /** Runs [block] with the error once [deferred] fails. */
    @JvmStatic
    fun onError(deferred: Deferred<*>, block: (Throwable) -> Any?) {
        deferred.invokeOnCompletion { cause -> if (cause != null) block(cause) }
    }
}

fun <T> onSuccess(deferred: Deferred<T>, block: (T) -> Unit) = CoroutineHelper.onSuccess(deferred, block)
