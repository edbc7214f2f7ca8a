/*
 * Reads this page's arguments once from the Bundle and decodes an image Uri into a downsampled
 * bitmap that is upright according to its EXIF orientation. loadBitmap opens the Uri three times:
 * once to read the bounds, once to decode with the chosen sample size, and once to read the EXIF
 * orientation. Each stream is needed because the one before it has already been consumed.
 */
package com.ralveza.syzjz.module.home_page.photograph.load

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import androidx.exifinterface.media.ExifInterface
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel
import java.io.FileNotFoundException
import java.io.IOException

class LoadViewModel(app: Application, val mainApi: MainApi, bundle: Bundle) : BaseViewModel(app) {

    /**
     * Bundle.get is untyped, and the fragment casts this value to Intent. timestamp defaults to 0
     * and specificationName to null when their keys are missing.
     */
    val imgData = bundle.get("img_data")
    val timestamp = bundle.getLong("timestamp")
    val specificationName = bundle.getString("specification_name")

    // 采样后图片短边的最小边长
    val minDecodeSize = 512

    /**
     * 加载资源图片
     */
    @Throws(FileNotFoundException::class)
    fun loadBitmap(uri: Uri): Bitmap {
        val options = BitmapFactory.Options()
        // 只加载图片宽高信息
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        getApplication<Application>().contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, options)
        }
        // The sample size doubles while halving the short side still leaves at least
        // minDecodeSize. For example, a short side of 3000 gives 1500, 750 and then 375, so
        // sampleSize ends at 4 and the decoded short side is about 750.
        var min = Math.min(options.outWidth, options.outHeight)
        var sampleSize = 1
        while (true) {
            min /= 2
            if (min < minDecodeSize) {
                break
            }
            sampleSize *= 2
        }
        val sampleOptions =
            BitmapFactory.Options() // 创建携带缩放因子的Options对象
        sampleOptions.inSampleSize =
            sampleSize // 图片缩放为原来的 1/inSampleSize 大小
        val bitmap = getApplication<Application>().contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, sampleOptions)
        }
        var degree = 0 // 纠正角度信息
        try {
            // Only the three pure rotation tags set a degree. Other orientation values, and an
            // IOException while reading the tags, leave degree at 0.
            val orientation = getApplication<Application>().contentResolver
                .openInputStream(uri)!!.use {
                    ExifInterface(it).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                }
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return if (degree == 0) {
            // This throws if the sampled decode returned null.
            bitmap!! // 无需纠正，直接返回
        } else {
            // 以下为纠正角度后的图片
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            // For 90 and 270 degrees the result has width and height swapped, and the true flag
            // filters the rotated pixels.
            Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

}
