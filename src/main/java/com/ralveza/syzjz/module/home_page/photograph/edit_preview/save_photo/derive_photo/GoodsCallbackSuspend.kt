/*
 * Applies a loaded goods result to the view model, filling the price text and selected good, then
 * reports success.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo

import com.ralveza.syzjz.data.bean.GoodInfoWrap
import kotlinx.coroutines.CoroutineScope

class GoodsCallbackSuspend(
    private val viewModel: DerivePhotoViewModel,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope, GoodInfoWrap?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, wrap: GoodInfoWrap?) {
        // A null wrap, goodInfo or realPrice reports false and leaves the view model untouched.
        val price = wrap?.goodInfo?.realPrice ?: return callback(false)
        viewModel.priceText.value = price.toString()
        viewModel.selectedGood.value = wrap.goodInfo
        callback(true)
    }
}
