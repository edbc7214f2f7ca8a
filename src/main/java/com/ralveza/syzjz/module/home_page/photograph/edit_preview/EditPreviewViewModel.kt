/*
 * Holds the edit screen's state: arguments read from the Bundle, LiveData for the background name,
 * size texts, slider, selected index and five Float values starting at 0f. Its loadBitmap method
 * decodes a content Uri at reduced size and turns the image upright from its EXIF orientation.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import java.io.FileNotFoundException

class EditPreviewViewModel(
    app: Application,
    val api: MainApi,
    bundle: Bundle
) : BaseViewModel(app) {
    // 数据库实例
    var database : SpecificationDatabase? = null
    // 接收传过来的图片数据
    val imgData : Any? = bundle.get("img_data");
    // 传过来的时间戳
    private val timestamp : Long = bundle.getLong("timestamp");
    // 传过来的规格名称
    val specificationName : String? = bundle.getString("specification_name")
    val backgroundName = MutableLiveData("白色")
    val widthText = MutableLiveData("")
    val heightText = MutableLiveData("")
    val sliderProgress = MutableLiveData(0)
    val selectedIndex = MutableLiveData(0)
    val buffing = MutableLiveData(0f)
    val skinWhitening = MutableLiveData(0f)
    val thinFace = MutableLiveData(0f)
    val bigEye = MutableLiveData(0f)
    val brightEye = MutableLiveData(0f)
    // 采样后最短边不小于该值
    val minDecodeSize = 512

    // 从Uri加载图片
    @Throws(FileNotFoundException::class)
    fun loadBitmap(uri: android.net.Uri): android.graphics.Bitmap {
        // The first pass sets inJustDecodeBounds, so it only fills outWidth and outHeight. Each
        // pass opens a new stream because a decode consumes the stream it reads.
        val options = android.graphics.BitmapFactory.Options()
        options.inJustDecodeBounds = true
        application.contentResolver.openInputStream(uri).use { android.graphics.BitmapFactory.decodeStream(it, null, options) }
        var sampleSize = 1
        val width = options.outWidth
        val height = options.outHeight
        // The loop halves the shortest side while the half is still at least minDecodeSize. For
        // example, 4000x3000 goes 3000 to 1500 to 750, which gives sampleSize 4 and a 1000x750
        // decode. A shortest side under 1024 keeps sampleSize 1.
        val minDimension = kotlin.math.min(width, height)
        var dimension = minDimension
        while (dimension / 2 >= minDecodeSize) {
            dimension /= 2
            sampleSize *= 2
        }
        val decodeOptions = android.graphics.BitmapFactory.Options().apply {
            inSampleSize = sampleSize
        }
        // This decode must return a bitmap, because originalBitmap!! below throws if it is null.
        val originalBitmap = application.contentResolver.openInputStream(uri).use { android.graphics.BitmapFactory.decodeStream(it, null, decodeOptions) }
        var rotation = 0
        try {
            val exif = application.contentResolver.openInputStream(uri)!!.use { androidx.exifinterface.media.ExifInterface(it) }
            // Only the three pure rotation values change rotation. Normal, mirrored and transposed
            // values, or an IOException, leave it at 0.
            when (exif.getAttributeInt(
                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL
            )) {
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }
        // Rotating by 90 or 270 swaps the sides, so 1000x750 becomes 750x1000. Passing filter true
        // smooths the resampling.
        val matrix = android.graphics.Matrix().apply { postRotate(rotation.toFloat()) }
        return android.graphics.Bitmap.createBitmap(
            originalBitmap!!,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            matrix,
            true
        )
    }


}
