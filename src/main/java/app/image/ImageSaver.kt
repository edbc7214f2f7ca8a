package app.image

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves the app's pictures as PNG: its own copies under filesDir/Pictures, where the records point,
 * and the album copies in the public Pictures collection (AlbumSaver.kt).
 */
object ImageSaver {

    /** Writes [bitmap] to filesDir/Pictures/[fileName]; false when there is none or writing fails. */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap?, fileName: String): Boolean {
        if (bitmap == null) return false
        val dir = File(context.filesDir, "Pictures")
        dir.mkdirs()
        return try {
            FileOutputStream(File(dir, fileName)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /** Saves [bitmap] to the album as [fileName].png, and the app's own copy under the same name. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?, fileName: String): Boolean =
        saveBitmapAs(context, bitmap, "$fileName.png")

    /** Saves [bitmap] to the album and as the app's own copy, both under exactly [fileName]. */
    @JvmStatic
    fun saveBitmapAs(context: Context, bitmap: Bitmap?, fileName: String): Boolean =
        saveImage(context, bitmap, fileName) && bitmap!!.saveBitmap(context, fileName, true) != null
}
