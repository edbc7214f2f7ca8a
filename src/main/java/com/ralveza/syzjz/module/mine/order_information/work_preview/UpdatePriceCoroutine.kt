/*
 * Publishes the first goods item's real price and flags the price ready.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

object UpdatePriceCoroutine {

    fun WorkPreviewViewModel.updatePrice() {
        price.value = goodInfos!![0].realPrice.toString()
        priceReady.value = true
    }
}
