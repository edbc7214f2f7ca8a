/*
 * Hands a finished bitmap to EditPreviewFragment through bm.runOnUiThread, storing it as
 * processedBitmap and showing it in imgHead.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.graphics.Bitmap
import com.kwad.sdk.utils.bm

/**
 * 美颜结果回调处理，将结果传递回主线程
 */
class BitmapResultCallback(private val fragment: EditPreviewFragment) : Function1<Bitmap?, Unit> {
    override fun invoke(result: Bitmap?) {
        bm.runOnUiThread {
            fragment.processedBitmap = result
            fragment.binding.imgHead.setImageBitmap(result)
        }
    }
}
