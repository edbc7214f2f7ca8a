/*
 * Returns a horizontally mirrored, filtered copy of the bitmap: scaling x by -1 flips the columns,
 * so in a 100-pixel-wide image column 0 ends up at column 99.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * 使照片水平镜像翻转
 */
class FlipBitmapTask(private val originBitmap: Bitmap?) {

    operator fun invoke(): Bitmap {
        val bitmap = originBitmap!!
        val matrix = Matrix()
        matrix.postScale(-1f, 1f)
        return Bitmap.createBitmap(
            bitmap,
            0, 0, bitmap.width,
            bitmap.height, matrix, true
        )
    }
}
