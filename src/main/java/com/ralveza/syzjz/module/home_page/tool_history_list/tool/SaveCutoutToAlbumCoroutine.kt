/*
 * Saves the fragment's screenshot bitmap in the view model's coroutine scope, then records the
 * saved file in the tool database and tells the user. The launched task is handed to
 * CoroutineHelper twice: onSuccess handles the record and the success toast, and onError shows a
 * failure toast.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import com.welsalia.base.arch.ViewModelCoroutines
import com.welsalia.base.coroutine.CoroutineHelper
import com.ralveza.syzjz.data.bean.ToolRecord
import toast.ToastUtil
import app.image.ImageSaver
import java.io.File

class SaveCutoutToAlbumCoroutine(
    private val fragment:ToolFragment,
    private val filename:String,
    private val timestamp:Long
) {
    suspend operator fun invoke()
    {
        val task = ViewModelCoroutines.launch(fragment.viewModel) {
            ImageSaver.saveBitmap(fragment.requireContext(),fragment.screenshotBitmap,filename)
        }
        CoroutineHelper.onSuccess(task) { saved ->
            if (!saved) return@onSuccess
            //获取文件数据
            val size = File("${fragment.context?.filesDir}/Pictures/A$filename.png").length()
            //存入数据库
            fragment.viewModel.database?.getToolDao()?.insert(
                ToolRecord(
                    timestamp,
                    fragment.viewModel.typeId,
                    size,
                    "${fragment.context?.filesDir}/Pictures/A$filename.png",
                    fragment.viewModel.tintColor.value!!
                )
            )
            ToastUtil.showToast(fragment,"已保存至相册！请前往相册查看")
        }
        CoroutineHelper.onError(task) {
            ToastUtil.showToast(fragment,"保存至相册失败！")
        }
    }

}
