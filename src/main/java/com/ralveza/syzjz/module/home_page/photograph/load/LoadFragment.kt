/*
 * Shows an image handed to this page, sends it through ResultHelper.request inside a coroutine
 * tied to the view model, and moves on to the edit preview with the returned image. The image
 * comes from the "img_data" Intent, either as a "bitmap" extra or as a Uri that LoadViewModel
 * decodes. While the request runs, progressRunnable reposts itself on handler every 20 ms to
 * advance the bar. The success and error callbacks clear running to stop it. On success the Base64
 * "foreground" field is decoded, written to photo.jpg in the cache directory and passed by Uri to
 * EditPreviewFragment. Errors other than cancellation show a toast and go back.
 */
package com.ralveza.syzjz.module.home_page.photograph.load

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.welsalia.base.arch.ViewModelCoroutines
import com.welsalia.base.coroutine.CoroutineHelper
import com.google.gson.Gson
import com.ralveza.syzjz.data.bean.ImgResult
import com.ralveza.syzjz.databinding.FragmentLoadBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.EditPreviewFragment
import navigation.IntentBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import parameter.ArgsExtractor
import result.ResultHelper
import statusbar.StatusBarUtil
import toast.ToastUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.CancellationException

class LoadFragment : BaseFragment<FragmentLoadBinding, LoadViewModel>() {

    /**
     * ArgsExtractor.extract(arguments) supplies the Koin parameters, which give LoadViewModel the
     * Bundle it reads img_data, timestamp and specification_name from.
     */
    private val loadViewModel: LoadViewModel by viewModel { ArgsExtractor.extract(arguments) }
    override fun getViewModel() = loadViewModel

    var progress = 0
    /**
     * Shared stop flag: the runnable reschedules itself only while this is true, and both request
     * callbacks set it to false.
     */
    var running = true
    val handler = Handler()

    // 模拟加载进度，最多推进到 90
    val progressRunnable = object : Runnable {
        override fun run() {
            // The bar is set before the increment, so it shows 0 through 89. After about 90 runs,
            // roughly 1.8 s, progress reaches 90 and the runnable stops reposting until success
            // sets 100.
            if (progress < 90 && running) {
                binding.progressBar.setProgress(progress++)
                handler.postDelayed(this, 20)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.setTitle("")
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        viewModel.imgData?.let {
            var bitmap: Bitmap? = null
            // imgData comes from an untyped Bundle.get, so it is cast here and anything other than
            // an Intent throws.
            val intent = viewModel.imgData as Intent
            // A "bitmap" extra takes precedence, and the Uri in data is read only when that extra
            // is absent.
            if (intent.hasExtra("bitmap")) {
                bitmap = intent.getParcelableExtra<Bitmap>("bitmap")
            } else if (intent.data != null) {
                try {
                    bitmap = viewModel.loadBitmap(intent.data!!)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            bitmap?.let { bit ->
                if (viewModel.timestamp == 4326L) {
                    val w = bit.width
                    val h = bit.height
                    val m = android.graphics.Matrix()
                    m.postScale(-1f, 1f) // 镜像水平翻转
                    val mirrored = Bitmap.createBitmap(bit, 0, 0, w, h, m, true)
                    showBitmap(mirrored)
                } else {
                    showBitmap(bit)
                }
            }
        }
    }

    fun showBitmap(bitmap: Bitmap) {
        binding.imgHead.setImageBitmap(bitmap)
        // The progress animation is posted from inside the coroutine, so it starts only once the
        // launch runs.
        val request = ViewModelCoroutines.launch(viewModel) {
                handler.postDelayed(progressRunnable, 0)
                ResultHelper.request(bitmap)
            }
        CoroutineHelper.onSuccess(request) { json ->
            running = false
            binding.progressBar.setProgress(100)
            val imgResult = Gson().fromJson(json, ImgResult::class.java)
            val base64Str = imgResult.foreground
            val imageByte = android.util.Base64.decode(base64Str, android.util.Base64.DEFAULT)
            val image = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
            val dir = context?.cacheDir
            val file = File(dir, "photo.jpg")
            try {
                file.outputStream().buffered().use {
                    // The bytes are PNG even though the file is named photo.jpg, and PNG ignores
                    // the quality value of 100.
                    image.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                    it.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val intent = Intent()
            intent.data = Uri.fromFile(file)
            // This throws if "specification_name" was not among the arguments.
            val specificationName = viewModel.specificationName!!
            val intentBuilder = IntentBuilder(this@LoadFragment)
            intentBuilder.put("img_data", intent)
            intentBuilder.put("specification_name", specificationName)
            intentBuilder.start(EditPreviewFragment::class.java)
            // The next page is started first and this page is finished afterwards, so going back
            // skips the loading screen.
            finishPage()
        }
        CoroutineHelper.onError(request) {
            // A page closed while it waits cancels the request; that is no failure to report.
            if (it !is CancellationException) {
                running = false
                ToastUtil.showError(this, "抠图失败")
                navigateBack()
            }
        }
    }

    override fun isImmersive(): Boolean {
        return false
    }

    companion object Navigator {
        /**
         * navigate itself puts no "timestamp", so pages opened only through it take the unmirrored
         * path.
         */
        fun navigate(from: Any, imgData: Intent, specificationName: String) {
            IntentBuilder(from).apply {
                put("img_data", imgData)
                put("specification_name", specificationName)
                start(LoadFragment::class.java)
            }
        }
    }
}
