/*
 * Holds the save-photo screen's state: values read once from the creation bundle, database
 * references that start null, and LiveData fields seeded with empty, zero or false values.
 * decodeRotatedBitmap loads a downscaled, upright bitmap from a content Uri. It opens the Uri
 * three times through the content resolver: first for size only, then for the sampled decode, then
 * for EXIF orientation.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.User
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.MYBaseViewModel
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import java.io.IOException
import kotlin.math.min

class SavePhotoViewModel(
    app: Application, val mainApi: MainApi, bundle: Bundle
) : MYBaseViewModel(
    app
) {

    /**
     * 初始化之后的变量
     */
    val imgData = bundle.get("img_data")

    var specificationDatabase: SpecificationDatabase? = null

    var indentDatabase: IndentDatabase? = null

    var pictorialRecordDatabase: PictorialRecordDatabase? = null

    var specificationName = bundle.getString("specification_name")

    var backgroundColor = bundle.getString("background_color")

    val titleLive = MutableLiveData("")

    val subtitleLive = MutableLiveData("")

    val recordTimestamp = MutableLiveData(0L)

    val enableLiveData = MutableLiveData(false)

    /**
     * Seeded with the stored user when the view model is built; null when no user is
     * held.
     */
    val userLive: MutableLiveData<User?> = MutableLiveData(AhzyCommonUtil.getUser(app))

    val timestamp = bundle.getLong("timestamp")
    /**
     * The shorter side, in pixels, that sampling tries not to go below.
     */
    private val targetSize = 512
    fun decodeRotatedBitmap(inputUri: Uri): Bitmap {
        // 1. 获取图片尺寸（不加载到内存）
        val options = BitmapFactory.Options().apply {
            // A bounds-only pass fills outWidth and outHeight without allocating pixel memory.
            inJustDecodeBounds = true
        }
        getContext().contentResolver.openInputStream(inputUri).use {
            BitmapFactory.decodeStream(it, null, options)
        }


        // 2. 计算 inSampleSize（缩放因子）
        val originalSize = min(options.outWidth, options.outHeight)
        var inSampleSize = 1
        var size = originalSize
        // Doubles the sample size only while halving still leaves the shorter side at least 512.
        // For example, with 3000: 1500 gives 2, 750 gives 4, and 375 stops, so the decode is about
        // 750. Anything under 1024 keeps 1.
        while ((size / 2) >= targetSize) {
            inSampleSize *= 2
            size /= 2
        }

        // 3. 按缩放因子解码图片（关键：减少内存占用）
        val scaledOptions = BitmapFactory.Options().apply {
            this.inSampleSize = inSampleSize // 按计算的缩放因子解码
        }
        val scaledBitmap = getContext().contentResolver.openInputStream(inputUri).use {
            BitmapFactory.decodeStream(it, null, scaledOptions)
        }


        // 4. 读取 EXIF 旋转信息
        var rotationAngle = 0
        try {
            // A new stream is needed because use closed the earlier ones. An IOException leaves
            // the angle at 0.
            val exifInterface = getContext().contentResolver.openInputStream(inputUri)!!.use {
                ExifInterface(it)
            }
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations are mapped; mirrored or transposed orientations fall
            // through to 0.
            rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 5. 根据 EXIF 旋转缩放后的图片
        val rotationMatrix = Matrix().apply {
            postRotate(rotationAngle.toFloat())
        }
        // The true flag turns on filtering while the matrix rotates the sampled bitmap.
        return Bitmap.createBitmap(
            scaledBitmap!!,
            0, 0, scaledBitmap.width, scaledBitmap.height,
            rotationMatrix, true
        )
    }

    val masterFileName =
        bundle.getString("master_file_name")

}
