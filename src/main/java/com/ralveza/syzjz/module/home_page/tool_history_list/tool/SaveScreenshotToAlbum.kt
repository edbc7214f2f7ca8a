package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import app.image.ImageSaver2

class SaveScreenshotToAlbum(
    private val fragment:ToolFragment,
    private val filename:String
) {
    /**
     * Returns the Boolean result of saving the screenshot bitmap under filename.
     */
    suspend operator fun invoke():Boolean{
      return ImageSaver2.saveBitmap(fragment.requireContext(),fragment.screenshotBitmap,filename)
    }
}
