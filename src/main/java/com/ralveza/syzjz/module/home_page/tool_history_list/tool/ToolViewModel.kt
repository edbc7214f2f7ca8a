/*
 * Holds the state of a picture tool page: the picture data, tool type, cutting flag and timestamp
 * are read once from the Bundle at construction, and LiveData fields carry the result and saved
 * paths, saving progress, messages, source picture details, output format and background colour.
 * getBitmapFromIntent takes a bitmap extra as given, or else decodes the data Uri through
 * loadRotatedBitmap, which downsamples the picture and then turns it upright by its EXIF
 * orientation.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.MYBaseViewModel
import com.ralveza.syzjz.util.dao.ToolDatabase
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

class ToolViewModel(
    app: Application,
    val mainApi: MainApi,
    bundle: Bundle,

    ) : MYBaseViewModel(app) {
    var database: ToolDatabase? = null
    val colorTitle: MutableLiveData<String> = MutableLiveData("换底色")
    val imgData: Any?
    val typeId: Int
    /**
     * Starts at -1, which is outside any list index.
     */
    val selectedIndex = MutableLiveData(-1)
    val cutting: Boolean
    val timestamp: Long

    val resultPath = MutableLiveData("")
    val savedPath = MutableLiveData("")
    val isSaving = MutableLiveData(false)
    val message = MutableLiveData("")

    /** The source picture's DPI, file size and format, as the tool page shows them. */
    val oImgDpi = MutableLiveData("")
    val oImgSize = MutableLiveData("")
    val oImgType = MutableLiveData("")

    /** The format the convert-format tool saves in: true PNG, false JPG. */
    val oImgIsPng = MutableLiveData(false)

    /** The background colour of the change-background tool, stored with the saved record. */
    val tintColor = MutableLiveData(Color.WHITE)

    /**
     * Lower bound for the shorter side of the decoded picture; the sample size is halved no
     * further than this allows.
     */
    private val minDecodeSize: Int

    init {
        imgData = bundle.get("img_data")
        typeId = bundle.getInt("type_id")
        cutting = bundle.getBoolean("cutting")
        timestamp = bundle.getLong("timestamp")

        minDecodeSize = 512
    }


    /**
     * 加载源图像
     */
    private fun loadRotatedBitmap(uri: Uri): Bitmap? {
        val sourceBitmap: Bitmap?
        //加载原始图片，然后根据inSampleSize的大小，来缩小图片
        val options = BitmapFactory.Options()
        // Reads only the width and height, so no pixel memory is allocated for this pass.
        options.inJustDecodeBounds = true
        app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        // For a shorter side of 3000: 1500 and then 750 stay at or above 512, so sampleSize
        // becomes 4 and the decoded shorter side is about 750. If the bounds pass fails, outWidth
        // is -1, the loop never runs and sampleSize stays 1.
        var extend = min(options.outWidth, options.outHeight)
        var sampleSize = 1
        while (extend / 2 >= minDecodeSize) {
            extend /= 2
            sampleSize *= 2
        }
        val sampleOptions = BitmapFactory.Options()
        sampleOptions.inSampleSize = sampleSize
        // A fresh stream is opened because the bounds pass has already consumed the first one.
        sourceBitmap =
            app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, sampleOptions) }

        var rotation = 0
        try {
            // A third stream is opened so that ExifInterface reads the header from the start.
            val inputStream: InputStream = app.contentResolver.openInputStream(uri)!!
            val exifInterface = inputStream.use { ExifInterface(it) }
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Any other orientation value, including the mirrored ones, leaves rotation at 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
            }
        } catch (e: IOException) {
            // The picture is then returned without rotation.
            e.printStackTrace()
        }

        //按EXIF方向旋转原始图像
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // Returns null when decoding failed; with rotation 0 the matrix is the identity, so the
        // bitmap keeps its original orientation.
        return Bitmap.createBitmap(
            sourceBitmap ?: return null, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true
        )
    }


    /**
     * 加载Bitmap
     */
    fun getBitmapFromIntent(intent: Intent): Bitmap? {
        var bitmap: Bitmap? = null
        // A bitmap extra takes precedence over a data Uri.
        if (intent.hasExtra("bitmap")) {
            bitmap = intent.getParcelableExtra("bitmap")
        } else if (intent.data != null) {
            try {
                bitmap = loadRotatedBitmap(intent.data!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

        }
        // Null when the intent carries neither a bitmap extra nor a data Uri, or the file is
        // missing or not a picture.
        return bitmap
    }


}
