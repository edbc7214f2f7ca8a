package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import android.net.Uri
import app.image.ImageSaver

class SaveBitmapAsyncTask(
    private val fragment: ToolFragment,
    private val filename: String,
) {
    /**
     * Throws if screenshotBitmap or saveToAlbum is null; returns the saver's Uri, possibly null.
     */
    operator fun invoke(): Uri? {
        return ImageSaver.saveBitmap(
            fragment.screenshotBitmap!!,
            fragment.requireContext(),
            filename,
            fragment.viewModel.saveToAlbum.value!!
        )
    }
}
