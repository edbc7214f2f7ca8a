/*
 * Runs the camera screen. The camera opens on the facing stored in the default preferences. Each
 * shot is saved to photo.jpg in the cache directory, and a preview bitmap is shown, mirrored for
 * the front camera. The view model holds the countdown, the pending-shot flag, the database, and
 * two forms of the specification name. countdownHandler lowers countdownSeconds once a second and
 * takes the picture when it reaches zero. It relies on onActivityCreated having set cameraView
 * first. A gallery result is passed on to LoadFragment.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager

import androidx.preference.PreferenceManager

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.internal.WorkerHandler
import com.ralveza.syzjz.databinding.FragmentPhotographBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.module.home_page.photograph.load.LoadFragment
import com.ralveza.syzjz.util.dao.SpecificationDatabase

import app.photo.PhotoSaveTask
import navigation.IntentBuilder

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhotographFragment : BaseFragment<FragmentPhotographBinding, SpecificationViewModel>() {

    /**
     * Koin builds the view model with the fragment's arguments as its parameter.
     */
    private val specificationViewModel: SpecificationViewModel by viewModel { parametersOf(arguments) }
    override fun getViewModel(): SpecificationViewModel {
        return specificationViewModel
    }

    override fun hasTopBar(): Boolean = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = getViewModel()
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.setTitle("")

        // 禁止截屏
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The DAO lookup further down needs this handle set first.
        viewModel.database = SpecificationDatabase.getInstance(viewModel.getApplication())

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) // 总是不显示键盘
        // These layout flags are set only from Jelly Bean up; older versions keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity?.window?.decorView?.systemUiVisibility = (//布局内容会显示在状态栏和导航栏的下方，并且不会挤压布局。让UI延伸到状态栏和导航栏
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.camera.apply {
            // Facing.valueOf throws IllegalArgumentException unless the stored string is exactly
            // an enum constant name, such as FRONT, the default.
            facing = Facing.valueOf(sharedPreferences.getString("default_camera_face","FRONT")!!)
        }.also {
            // The field keeps the view so that countdownHandler and onDestroy can reach it.
            cameraView = it
            // The camera follows this fragment's lifecycle.
            it.setLifecycleOwner(this)
            it.addCameraListener(
                object : CameraListener() {
                    override fun onPictureTaken(result: PictureResult) {
                        // 拍摄照片成功后保存到缓存文件并转为位图
                        resultIntent = Intent()
                        // The fixed name means each shot overwrites the last one in the cache.
                        val file = File(context?.cacheDir, "photo.jpg")
                        // Saving runs on the camera worker thread, and PhotoSaveTask gets a
                        // main-looper Handler and this fragment.
                        WorkerHandler.execute(PhotoSaveTask(result.data, file, Handler(Looper.getMainLooper()), this@PhotographFragment))
                        // The still is shown as the live preview showed it: mirrored for the front camera.
                        result.toBitmap { bitmap ->
                            PhotoPreviewLoader(this@PhotographFragment)
                                .load(if (result.facing == Facing.FRONT) FlipBitmapTask(bitmap)() else bitmap!!)
                        }
                    }

                }
            )
        }

        // The plain name is saved here, from the arguments, as specificationName is replaced by the
        // display string below (and holds it when this runs again after a rotation); gallery
        // navigation relies on this saved copy.
        viewModel.specificationNameData.value = arguments?.getString("specification_name")
        val specificationDao = viewModel.database?.specificationDao()
        // The lookup uses the plain name saved just above, not the display string.
        val specification = specificationDao!!.findByName(viewModel.specificationNameData.value)

        // For a row named "A" with processing1 33 and processing2 48, this gives "A 33mm*48mm".
        viewModel.specificationName =specification.specificationName + " " + specification.processing1 + "mm*" +specification.processing2 + "mm"

    }

    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // 每秒倒计时一次，结束后拍照
    val countdownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only messages with what 1 count as ticks. From 3 the ticks go to 2, 1 and 0, one
            // second apart, and the next tick takes the picture.
            if (msg.what == 1) {
                // countdownSeconds must already hold a value before the first tick, or the !!
                // throws.
                if (viewModel.countdownSeconds.value!! > 0) {
                    viewModel.countdownSeconds.value = viewModel.countdownSeconds.value!! - 1
                    sendEmptyMessageDelayed(1,1000)
                } else {
                    // Queued ticks are cleared so that a repeated start cannot shoot twice.
                    removeCallbacksAndMessages(null)

                    // The pending flag is cleared before the shot starts.
                    viewModel.shotPending.value=false
                    cameraView!!.takePicture()
                }
            }
        }
    }
    /**
     * Set in onActivityCreated; it is null before that.
     */
    var cameraView: CameraView? = null

    // 启动相册的requestCode
    private val REQUEST_PICK_IMAGE: Int = 0x0000

    var resultIntent: Intent = Intent()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            // A cancelled or empty pick is ignored.
            if (resultCode != Activity.RESULT_OK || intent == null) return
            // 把读取的图片信息封装为intent,跳转到图片预览页面
            val imgData = Intent().apply {
                setDataAndType(intent.data, intent.type)
            }


            // This uses the plain saved name; if it is null, toString yields "null".
            LoadFragment.Navigator.navigate(this, imgData, viewModel.specificationNameData.value.toString())
            // No transition animation is shown when leaving.
            activity?.overridePendingTransition(0, 0)
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped so that none calls takePicture after the camera closes.
        countdownHandler.removeCallbacksAndMessages(null)
        viewModel.shotPending.value=false
        // Closing the camera releases it when the fragment goes.
        cameraView!!.close()
    }

    companion object Navigator {
        /**
         * The name goes under specification_name, the key that onActivityCreated and the view
         * model read back.
         */
        fun navigate(from: Any,  specificationName: String) {
            IntentBuilder(from).apply {
                putExtra("specification_name", specificationName)
                start(PhotographFragment::class.java)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // No enter animation is shown when the screen resumes.
        activity?.overridePendingTransition(0, 0)
    }
}
