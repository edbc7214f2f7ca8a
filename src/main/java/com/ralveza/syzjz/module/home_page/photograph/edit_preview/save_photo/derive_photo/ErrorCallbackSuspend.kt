/*
 * Coroutine error handler that ignores the scope and throwable and always reports false to the
 * boolean callback.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo

import kotlinx.coroutines.CoroutineScope

class ErrorCallbackSuspend(private val callback: (Boolean) -> Unit) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        callback(false)
    }
}
