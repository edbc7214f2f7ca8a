package com.ralveza.syzjz.module.mine.order_information.work_preview

object UpdatePriceCoroutine {

    fun WorkPreviewViewModel.updatePrice() {
        val infos = goodInfos
        // Throws if goodInfos is null or empty, so loadGoodInfo must succeed first.
        price.value = infos!![0].realPrice.toString()
        priceReady.value = true
    }
}
