/*
 * Shows a saved ID-photo work for preview and payment. In onActivityCreated it binds itself and
 * the view model, then chains three lookups: indent by the view model's timestamp, record by the
 * indent, and specification by the record's name. Their fields fill the view model's text
 * LiveData. A paid indent shows its stored price, number and time, while an unpaid one calls
 * loadGoodsInfo. The photo is scaled, rotated, tiled and composed into a poster image. onResume
 * reloads the user and recomputes loading from the indent set earlier.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.WindowManager
import com.welsalia.common.AhzyCommonUtil
import com.ralveza.syzjz.databinding.FragmentWorkPreviewBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import java.text.SimpleDateFormat
import java.util.Date

class WorkPreviewFragment : BaseFragment<FragmentWorkPreviewBinding, WorkPreviewViewModel>() {

    override fun isImmersive(): Boolean =
        false

    /**
     * Koin creates the view model with this fragment's arguments as its parameter; it is public so
     * the pay listeners can read the price and update the indent.
     */
    val mViewModel by viewModel<WorkPreviewViewModel>(parameters = {
        parametersOf(arguments)
    })

    override fun getViewModel(): WorkPreviewViewModel = mViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        mViewModel.setViewModelAction(this)
        binding.page = this
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this
        topBar?.setTitle("")

        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings while
        // the preview is shown.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mViewModel.apply {
            pictorialRecordDatabase =
                PictorialRecordDatabase.getInstance(context)
            specificationDatabase =
                SpecificationDatabase.getInstance(context)
            indentDatabase =
                IndentDatabase.getInstance(context)
            // Each lookup feeds the next: timestamp to indent, indent.timestampIndexes to record,
            // and record name to specification. The !! calls require all three to exist.
            indent = indentDatabase!!.indentDao().findByIndentTimestamp(timestamp)
            pictorialRecord =
                pictorialRecordDatabase!!.pictorialRecordDao().findByTimestamp(indent!!.timestampIndexes)
            specification =
                specificationDatabase!!.specificationDao().findByName(pictorialRecord!!.pictorialRecordName)
            titleText.value = pictorialRecord?.pictorialRecordName
            processingText.value =
                pictorialRecord!!.processing1.toString() + "*" + pictorialRecord!!.processing2 + "mm"
            pixelText.value =
                pictorialRecord!!.pixel1.toString() + "*" + pictorialRecord!!.pixel2 + "px"
            // Width is fixed at 700 px and height follows the specification's ratio, multiplied
            // before dividing. For example, pixel1 295 and pixel2 413 give 700*413/295 = 980,
            // shown as 700*980px.
            pixelGText.value =
                700.toString() + "*" + (700 * specification!!.pixel2 / specification!!.pixel1) + "px"
            subtitleText.value = pictorialRecord!!.backgroundColor
            fileSize.value = pictorialRecord!!.fileSize
            imageUrl.value = pictorialRecord!!.imageUrl
            // For a paid indent, indentTimestamp holds the parsed pay time, reformatted here with
            // Chinese date markers.
            if (indent!!.indentStatus) {
                price.value = indent!!.indentMoney.toString()
                indentNumber.value = indent!!.indentNumber
                payTime.value =
                    SimpleDateFormat("yyyy年MM月dd日HH:mm:ss").format(Date(indent!!.indentTimestamp))
            } else {
                loadGoodsInfo()
            }
            // A user whose mStatus is true always gets loading true; otherwise loading mirrors
            // whether this indent is paid.
            if (user.value?.mStatus == true) {
                loading.value = true
            } else {
                loading.value = indent!!.indentStatus
            }
            // The image is decoded from a local file path and must decode successfully. It is then
            // scaled to the record's pixel size and tiled using the specification's across,
            // vertical, angle and margin. The result is composed into the poster shown in
            // multiMap.
            val bitmap = BitmapFactory.decodeFile(pictorialRecord!!.imageUrl)!!
            //放大到多少像素
            val scaledBitmap = scaleBitmap(
                bitmap, pictorialRecord!!.pixel1,
                pictorialRecord!!.pixel2
            )
            val rotateAndTileBitmap = rotateAndTile(
                scaledBitmap!!, specification!!.across,
                specification!!.vertical, specification!!.angle, specification!!.margin
            )
            val posterBitmap = composePoster(rotateAndTileBitmap!!)
            binding.multiMap.setImageBitmap(posterBitmap)
        }
    }


    override fun onResume() {
        super.onResume()
        mViewModel.apply {
            // The user is re-read on every resume, so loading follows the current mStatus. Values
            // are posted here, while onActivityCreated assigns them directly.
            user.value = AhzyCommonUtil.getUser(app)
            if (user.value?.mStatus == true) {
                loading.postValue(user.value!!.mStatus)
            } else {
                loading.postValue(indent!!.indentStatus)
            }
        }
    }
}
