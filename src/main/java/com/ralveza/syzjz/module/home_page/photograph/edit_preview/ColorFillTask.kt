/*
 * Builds a copy of the fragment's originalBitmap with the given color laid beneath it, then passes
 * the copy to BitmapResultCallback, which stores it as processedBitmap and shows it.
 * originalBitmap must already be set, as FragmentTask type 0 does.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * 颜色填充处理类，在原图下方填充底色
 */
class ColorFillTask(private val fragment: EditPreviewFragment, color: Int) : Runnable {
    private val color: Int
    override fun run() {
        // 创建与原图同尺寸、同配置的位图
        val combinedBitmap: Bitmap = Bitmap.createBitmap(
            fragment.originalBitmap!!.width,
            fragment.originalBitmap!!.height,
            fragment.originalBitmap!!.config
        )
        // Pixels of the original with alpha 0 show the fill color fully, while opaque pixels hide
        // it, so only transparent areas change.
        val canvas = Canvas(combinedBitmap)
        // 填充底层颜色
        canvas.drawColor(color)
        // 绘制原图在上层
        canvas.drawBitmap(fragment.originalBitmap!!, 0f, 0f, null)
        // 回到主线程更新UI
        BitmapResultCallback(fragment)(combinedBitmap)
    }

    /**
     * 构造方法
     *
     * @param fragment 编辑预览Fragment实例
     * @param color 要填充的颜色
     */
    init {
        this.color = color
    }



}
