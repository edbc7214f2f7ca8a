/*
 * Runs one of two jobs on a bitmap. Type 0 stores the bitmap as the fragment's image, sets
 * engineWrapper's size and result callback, starts engine setup with EngineInitCallback and
 * attaches a GL view off screen. Any other type draws the bitmap into SavePhotoFragment's frame
 * and captures that view as previewBitmap. It then saves the capture as a PNG and passes its size,
 * timestamp and name to PictorialRecordSaver.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.FrameLayout
import com.kwad.sdk.utils.bm
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.PictorialRecordSaver
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment
import app.image.BeautyProcessor
import app.image.BeautyRenderCallback
import app.image.ImageSaver
import toast.ToastUtil
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * Type 0 runs on a worker thread and prepares the beauty engine for EditPreviewFragment; any other
 * value runs on the UI thread, once the frame view is laid out, and renders and saves the photo for
 * SavePhotoFragment. target must match that choice or the cast throws.
 */
class FragmentTask ( val target: BaseFragment<*, *>, val bitmap: Bitmap, val type:Int) : Runnable {
    override fun run() {
        when (type) {
            0 ->  {  // 处理 EditPreviewFragment 的图片
                val fragment = target as EditPreviewFragment
                // Both fields start as the input, so ColorFillTask has a source and the preview
                // shows the unprocessed image until a result arrives.
                fragment.originalBitmap = bitmap
                fragment.processedBitmap = bitmap

                // Looper.prepare gives this worker thread a message queue. It throws if the thread
                // already has a Looper, so a given thread can run this branch only once.
                Looper.prepare()
                val activity = fragment.requireActivity()
                val width = bitmap.width
                val height = bitmap.height
                val beautyCallback = BitmapResultCallback(fragment)
                val initCallback = EngineInitCallback(fragment)
                val processor = fragment.engineWrapper
                // Size and result callback are set before initEngine is called.
                processor.width = width
                processor.height = height
                processor.mBeautyImageCallback = beautyCallback
                processor.beautyEngine.initEngine(initCallback)
                processor.glView = BeautyProcessor.BeautyGLSurfaceView(activity, BeautyRenderCallback(processor))
                val group = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                // 将渲染视图放在屏幕可见区域之外
                val layout = FrameLayout(activity)
                val widthPixels = layout.resources.displayMetrics.widthPixels
                val params = FrameLayout.LayoutParams(widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT)
                // A leftMargin equal to the screen width puts the container's left edge at the
                // screen's right edge, such as x=1080 on a 1080-pixel-wide display, so the GL view
                // is attached but not visible.
                params.leftMargin = widthPixels
                layout.layoutParams = params
                val glView = processor.glView ?: throw UninitializedPropertyAccessException("mGLView")
                layout.addView(glView)
                // Only the addView call is handed to bm.runOnUiThread; the views themselves are
                // built on this worker thread.
                bm.runOnUiThread { group.addView(layout) }
            }
            else -> {  // 处理 SavePhotoFragment 的保存图片
                val fragment = target as SavePhotoFragment
                val binding = fragment.binding
                binding.imgSave.setImageBitmap(bitmap)
                val frameView = binding.imgSaveFrame
                // frameView needs non-zero width and height, or createBitmap throws. The capture
                // includes imgSave showing the new bitmap.
                val screenshot = Bitmap.createBitmap(
                    frameView.width,
                    frameView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(screenshot)
                frameView.draw(canvas)
                fragment.previewBitmap = screenshot
                if (fragment.previewBitmap != null) {
                    val timestamp = Date().time
                    // The same millisecond timestamp names the file and is passed on to
                    // PictorialRecordSaver.
                    val filename = "$timestamp.png"
                    try {
                        val isSaved = ImageSaver.saveImage(
                            fragment.requireContext(),
                            fragment.previewBitmap,
                            filename
                        )
                        if (isSaved) {
                            // Rebuilt path must match where ImageSaver writes, under
                            // filesDir/Pictures.
                            val filePath = "${fragment.context?.filesDir}/Pictures/$filename"
                            val file = File(filePath)
                            // File.length returns 0 if nothing exists at the rebuilt path.
                            val fileSize = file.length()
                            bm.runOnUiThread(PictorialRecordSaver(fragment,fileSize,timestamp,filename))
                        } else {
                            // A false result only shows a toast, while an IOException is only
                            // printed.
                            ToastUtil.show(fragment, "保存失败！")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }


}
