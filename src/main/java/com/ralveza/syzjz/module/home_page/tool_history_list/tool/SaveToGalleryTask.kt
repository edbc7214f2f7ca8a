/*
 * Saves the screenshot in a view-model job, in the format chosen by oImgIsPng. If a Uri comes
 * back, it records the save in the tool history table with the view model's type id and tint
 * colour, then shows a saved-to-album toast.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import com.welsalia.base.arch.execute
import com.welsalia.base.coroutine.CoroutineHelper
import com.ralveza.syzjz.data.bean.ToolRecord
import app.image.saveBitmap
import toast.ToastUtil
import java.io.File

class SaveToGalleryTask(
    private val fragment: ToolFragment,
    private val filename: String,
    private val timestamp: Long,
) {
    operator fun invoke() {
        CoroutineHelper.onSuccess(fragment.viewModel.execute {
            fragment.screenshotBitmap!!.saveBitmap(
                fragment.requireContext(),
                filename,
                fragment.viewModel.oImgIsPng.value!!
            )
        }) { uri ->
            if (uri == null) return@onSuccess
            // Size comes from filesDir/Pictures/<filename>.png; File.length returns 0 if no such
            // file exists, and that value is stored as is.
            val size = File("${fragment.context?.filesDir}/Pictures/$filename.png").length()
            fragment.viewModel.database?.getToolDao()?.insert(
                ToolRecord(
                    timestamp, fragment.viewModel.typeId, size, "${fragment.context?.filesDir}/Pictures/$filename.png",
                    fragment.viewModel.tintColor.value!!
                )
            )

            ToastUtil.show(
                fragment,
                "已保存至相册！请前往相册查看"
            )


        }
    }
}
