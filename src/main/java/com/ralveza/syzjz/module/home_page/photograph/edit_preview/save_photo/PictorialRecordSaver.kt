package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo

import com.ralveza.syzjz.data.bean.PictorialRecord

/**
 * Runs after the original image is saved and builds the database record from the fragment's
 * current specification and view model values.
 */
class PictorialRecordSaver(
    private val fragment: SavePhotoFragment,
    private val fileSize: Long,
    private val recordTimestamp: Long,
    private val filename: String
) :
    Runnable {
    override fun run() {
        val name = fragment.viewModel.specificationName
        val type = fragment.specification!!.specificationType
        val processing1 = fragment.specification!!.processing1
        val processing2 = fragment.specification!!.processing2
        val pixel1 = fragment.specification!!.pixel1
        val pixel2 = fragment.specification!!.pixel2
        val backgroundColor = fragment.viewModel.backgroundColor
        // The saved file's size in bytes, stored in KB.
        val fileSizeKb = (fileSize / 1000).toInt()

        // The application's folder, which stays known when the fragment is detached before this runs.
        val imgUrl = fragment.viewModel.app.filesDir.toString() + "/Pictures/" +filename

        val cutoutUrl = fragment.viewModel.app.filesDir.toString() + "/Pictures/" +fragment.viewModel.masterFileName
        fragment.pictorialRecord = PictorialRecord(
            name,
            type,
            processing1,
            processing2,
            pixel1,
            pixel2,
            backgroundColor,
            fileSizeKb,
            recordTimestamp,
            imgUrl,
            cutoutUrl,
            true,
        )
        fragment.viewModel.pictorialRecordDatabase?.pictorialRecordDao()?.insert(fragment.pictorialRecord)

        // Setting value needs the main thread, where FragmentTask posts this.
        fragment.viewModel.recordTimestamp.value = recordTimestamp
    }

}
