package app.photo

import android.net.Uri
import android.os.Handler
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraUtils
import com.ralveza.syzjz.module.home_page.photograph.PhotographFragment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoSaveTask(
    val data: ByteArray,
    val file: File,
    val handler: Handler,
    val fragment: PhotographFragment
) : Runnable {

    override fun run() {
        var fn: File? = file
        // An existing file is replaced. If it cannot be deleted, nothing is written and the result
        // is null.
        if (fn?.exists() == true && !fn.delete()) {
            fn = null
        } else {
            try {
                val fileOutputStream = FileOutputStream(fn)
                val outputStream = BufferedOutputStream(fileOutputStream)
                outputStream.use {
                    it.write(data)
                    it.flush()
                }
            } catch (e: IOException) {
                CameraLogger.create(CameraUtils::class.java.simpleName).e("writeToFile:", "could not write file.", e)
                // On a write failure the result is null, but the UI step below still runs.
                fn = null
            }
        }
        val destFile = fn
        // The result is posted to the handler so the fragment's views are updated on that thread.
        // This runs whether or not the save succeeded; a failed save leaves the data unset.
        handler.post {
            val shutter = fragment.binding.shutter
            val intent = fragment.resultIntent
            intent.data = destFile?.let { Uri.fromFile(it) }
            shutter.text = "重拍"
            fragment.viewModel.pictureTaken.value = true
        }
    }
}
