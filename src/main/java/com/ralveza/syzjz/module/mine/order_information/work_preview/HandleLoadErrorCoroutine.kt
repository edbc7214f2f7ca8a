/*
 * Marks the price not ready after a failed goods load.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

object HandleLoadErrorCoroutine {

    fun WorkPreviewViewModel.handleLoadError(e: Throwable) {
        priceReady.value = false
    }
}
