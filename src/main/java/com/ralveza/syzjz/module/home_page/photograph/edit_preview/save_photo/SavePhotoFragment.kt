/*
 * Shows an ID photo and exports it to the gallery as printable images. On start, the fragment
 * opens three databases. A nonzero view-model timestamp loads that stored record, its
 * specification and its saved image. Otherwise it finds the specification by name and decodes the
 * incoming image on a single-thread executor, then posts FragmentTask to the image frame. The
 * pictorialRecord and specification fields are shared state that exportPhoto and DeleteDialogInit
 * dereference with !!, so both must be filled before either runs. The executor is shut down in
 * onDestroy.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.ralveza.syzjz.data.bean.PictorialRecord
import com.ralveza.syzjz.data.bean.Specification
import com.ralveza.syzjz.databinding.FragmentSavePhotoBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import app.image.ImageSaver.saveBitmap
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.FragmentTask
import statusbar.StatusBarUtil
import toast.ToastUtil
import java.io.FileInputStream
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SavePhotoFragment :
    BaseFragment<FragmentSavePhotoBinding, SavePhotoViewModel>() {

    override fun hasTopBar(): Boolean = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Koin creates the view model, passing the fragment's arguments bundle as its parameter.
     */
    private val savePhotoViewModel: SavePhotoViewModel by viewModel<SavePhotoViewModel> { parametersOf(arguments) }
    override fun getViewModel() = savePhotoViewModel

    /**
     * A single worker runs decodes one at a time off the main thread.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var previewBitmap: Bitmap? = null
    var specification: Specification? = null
    /**
     * Null until loaded from the database or filled by PictorialRecordSaver after a new image is
     * written.
     */
    var pictorialRecord: PictorialRecord? = null

    /**
     * Lazy, so requireActivity is not called while the fragment is constructed, before it is
     * attached. Both values are forced at the end of onActivityCreated.
     */
    val loginLauncherLazy = lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
    val vipLauncherLazy = lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)

        viewModel.let {
            it.setViewModelAction(this)
            binding.page = this@SavePhotoFragment
            binding.viewModel = it
            binding.lifecycleOwner = this

            // 取消topBar标题
            topBar?.setTitle("")

            // 禁止截屏
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            // These must be assigned before the branch below, which reads them.
            viewModel.specificationDatabase = SpecificationDatabase.getInstance(viewModel.app)
            viewModel.indentDatabase = IndentDatabase.getInstance(viewModel.app)
            viewModel.pictorialRecordDatabase = PictorialRecordDatabase.getInstance(viewModel.app)

            val pictorialRecordId = viewModel.timestamp
            // A timestamp of 0 means there is no stored record, so the new-image path below runs.
            if (pictorialRecordId != 0L) {
                pictorialRecord = viewModel.pictorialRecordDatabase!!.pictorialRecordDao().findByTimestamp(pictorialRecordId)
                specification = viewModel.specificationDatabase?.specificationDao()!!.findByName(pictorialRecord!!.pictorialRecordName)

                val lp = binding.imgSave.layoutParams

                lp.width = 700
                // Keeps the specification's aspect ratio at a fixed width of 700 using integer
                // math. For example, pixel1 295 and pixel2 413 give 700*413/295 = 980. pixel1 must
                // be nonzero.
                lp.height = 700 * specification!!.pixel2 / specification!!.pixel1

                binding.imgSave.layoutParams = lp

                // PictorialRecordSaver reads these view-model fields when it builds a record.
                viewModel.specificationName = pictorialRecord!!.pictorialRecordName
                viewModel.backgroundColor = pictorialRecord!!.backgroundColor

                viewModel.titleLive.value =
                    "${specification!!.processing1}mm*${specification!!.processing2}mm"
                viewModel.subtitleLive.value = "${specification!!.pixel1}px*${specification!!.pixel2}px"

                // 从数据库记录取预览图片
                val imageStream = FileInputStream(pictorialRecord!!.imageUrl)
                // use closes the stream even if decoding throws.
                previewBitmap = imageStream.use { BitmapFactory.decodeStream(it) }

                binding.imgSave.setImageBitmap(previewBitmap)
                viewModel.recordTimestamp.value = pictorialRecord!!.timestamp
            } else {
                // 按参数中的规格名称取规格
                specification = viewModel.specificationDatabase?.specificationDao()!!.findByName(viewModel.specificationName)

                val lp = binding.imgSave.layoutParams
                lp.width = 700
                lp.height = 700 * specification!!.pixel2 / specification!!.pixel1
                binding.imgSave.layoutParams = lp

                // The picture is decoded on the executor, then written by FragmentTask on the UI
                // thread once the frame is laid out; PictorialRecordSaver then fills
                // pictorialRecord, which exportPhoto needs before it can run.
                if (viewModel.imgData != null) {
                    executor.execute {
                        // imgData is read again inside the worker, so nothing is posted if it
                        // became null in the meantime. The value must be an Intent with a non-null
                        // data Uri.
                        viewModel.imgData?.let { binding.imgSaveFrame.post(FragmentTask(this@SavePhotoFragment, viewModel.decodeRotatedBitmap((it as Intent).data!!), 1)) }
                    }
                }

                viewModel.titleLive.value =
                    "${specification!!.processing1}mm*${specification!!.processing2}mm"
                viewModel.subtitleLive.value ="${specification!!.pixel1}px*${specification!!.pixel2}px"
            }
        }
        // Forcing the lazies here registers both launchers with the activity's result registry
        // once the activity exists.
        lifecycle.addObserver(loginLauncherLazy.value)
        lifecycle.addObserver(vipLauncherLazy.value)
    }
    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a login or membership change made in another screen shows
        // here.
        viewModel.userLive.value = AhzyCommonUtil.getUser(viewModel.app)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets a running decode finish but rejects any new task.
        executor.shutdown()
    }

    fun exportPhoto(view: View) {
        // Three images are saved in sequence, each only if the previous save succeeded. G is the
        // stored image, P is that image scaled to the specification's pixels, and D is the print
        // sheet. Each name is a letter plus the current milliseconds.
        var bitmap = BitmapFactory.decodeFile(pictorialRecord!!.imageUrl)
        var success =
                saveBitmap(requireContext(), bitmap, "G" + Date().time) // 存储拍摄原图到相册
        // 保存输出分辨率照片
        if (success) {

            val pixel1 = pictorialRecord!!.pixel1
            val pixel2 = pictorialRecord!!.pixel2
            val matrix = Matrix()

            // Scales the image to exactly pixel1×pixel2. For example, a 600×800 image at 295×413
            // uses factors 0.4917 and 0.5163.
            matrix.postScale(pixel1.toFloat() / bitmap.width, pixel2.toFloat() / bitmap.height)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            success = saveBitmap(requireContext(),bitmap, "P" + Date().time)
            if (success) {

                val across: Int = specification!!.across
                val vertical: Int = specification!!.vertical
                val angle: Int = specification!!.angle
                val margin: Int = specification!!.margin

                // 旋转
                val matrix = Matrix()
                // Rotating by the specification's angle swaps width and height at 90 or 270
                // degrees. The tiles below are laid out using the rotated size.
                matrix.postRotate(angle.toFloat())

                val newPicture: Bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                )

                // createBitmap can return the same object when the matrix changes nothing, as with
                // angle 0. So the source is recycled only when a distinct bitmap was made.
                if (newPicture != bitmap && !bitmap.isRecycled) {
                    bitmap.recycle()
                }

                // 边框
                val canvas = Canvas(newPicture)
                // 获取边框大小
                val clipBounds = canvas.clipBounds
                val paint =  Paint().apply {
                    color = Color.parseColor("#FFFFFF")
                    style = Paint.Style.STROKE
                    strokeWidth = margin.toFloat()
                }
                // The stroke is centered on the bitmap's edges, so about half of the margin width
                // falls inside and shows as a white border.
                canvas.drawRect(clipBounds, paint)

                // 横向数量和纵向数量组合的画布尺寸
                val oneWidth: Int = newPicture.width
                val oneHeight: Int = newPicture.height
                // The grid holds across×vertical tiles. For example, 295×413 tiles with across 4
                // and vertical 2 give 1180×826.
                val mwidth: Int = oneWidth * across
                val mheight: Int = oneHeight * vertical
                val mbitmap = Bitmap.createBitmap(
                        mwidth,
                        mheight,
                        Bitmap.Config.ARGB_8888
                )

                val mcanvas = Canvas(mbitmap)
                val mpaint = Paint().apply {
                    color = Color.parseColor("#FFFFFF")
                }
                // 横向拼图
                for (i in 0 until across) {
                    // 纵向拼图
                    for (j in 0 until vertical) {
                        // Tile (i, j) is drawn at top-left (i*oneWidth, j*oneHeight) with no gap,
                        // so the white borders separate neighbouring copies.
                        mcanvas.drawBitmap(
                                newPicture,
                                i * oneWidth.toFloat(),
                                j * oneHeight.toFloat(),
                                mpaint
                        )
                    }
                }

                // 创建空白画布
                val aw = 1790
                // The grid is centered on a fixed white 1790×1205 canvas at (895, 602), using
                // integer halves. A 1180×826 grid lands at (305, 189). A grid larger than the
                // canvas is cropped evenly on both sides.
                val ah = 1205
                val abitmap = Bitmap.createBitmap(
                        aw,
                        ah,
                        Bitmap.Config.ARGB_8888
                )

                val acanvas = Canvas(abitmap)
                acanvas.drawColor(Color.parseColor("#FFFFFF")) // 背景白色
                acanvas.save()
                acanvas.drawBitmap(
                        mbitmap,
                        (895 - (mbitmap.width / 2)).toFloat(),
                        (602 - (mbitmap.height / 2)).toFloat(),
                        null
                )

                // Only this third save reports success. Earlier failures skip the later saves, so
                // the gallery may already hold G, or G and P, when a failure message appears.
                success = saveBitmap(requireContext(),abitmap, "D" + Date().time)
                if (success)
                    ToastUtil.show(this, "导出成功,请在相册查看")
                else
                    ToastUtil.show(this, "导出失败!")
            } else {
                ToastUtil.show(this, "导出失败!")
            }
        } else {
            ToastUtil.show(this, "导出失败!")
        }
    }
}
