/*
 * Saves the fragment's screenshot via ImageSaver as filename.png and returns its Boolean result;
 * requireContext throws when the fragment is detached.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import app.image.ImageSaver

class SaveImageCheckTask(private val fragment: ToolFragment, private val filename: String) {

    operator fun invoke(): Boolean {
        return ImageSaver.saveImage(
            fragment.requireContext(), fragment.screenshotBitmap, "$filename.png"
        )
    }
}
