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

        // If the fragment is detached, context is null and the path begins with "null".
        val imgUrl = fragment.context?.filesDir.toString() + "/Pictures/" +filename

        val cutoutUrl = fragment.context?.filesDir.toString() + "/Pictures/" +fragment.viewModel.masterFileName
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

        // Setting value needs the main thread; when this runs on the executor, elapsedLive is
        // written off the main thread.
        fragment.viewModel.elapsedLive.value = recordTimestamp
    }

}
