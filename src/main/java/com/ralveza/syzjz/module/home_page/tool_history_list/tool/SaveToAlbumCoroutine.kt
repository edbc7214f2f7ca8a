/*
 * Saves the fragment's screenshot bitmap in the view model's coroutine scope. Through
 * CoroutineHelper.onSuccess, it then records the file in the tool database and shows a success
 * toast. Here the callback does not check the saved value, no error handler is registered, and the
 * path has no "A" prefix.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import com.welsalia.base.arch.ViewModelCoroutines
import com.welsalia.base.coroutine.CoroutineHelper
import com.ralveza.syzjz.data.bean.ToolRecord
import toast.ToastUtil
import app.image.ImageSaver
import java.io.File

class SaveToAlbumCoroutine(
    private val fragment:ToolFragment,
    private val filename:String,
    private val timestamp:Long
) {
    suspend operator fun invoke()
    {
        CoroutineHelper.onSuccess(ViewModelCoroutines.launch(fragment.viewModel) {
            ImageSaver.saveBitmap(fragment.requireContext(),fragment.screenshotBitmap,filename)
        }) {
            //获取文件数据
            val size = File("${fragment.context?.filesDir}/Pictures/$filename.png").length()
            //存入数据库
            fragment.viewModel.database?.getToolDao()?.insert(
                ToolRecord(
                    timestamp,
                    fragment.viewModel.typeId,
                    size,
                    "${fragment.context?.filesDir}/Pictures/$filename.png",
                    fragment.viewModel.tintColor.value!!
                )
            )
            ToastUtil.showToast(fragment,"已保存至相册！请前往相册查看")
        }
    }

}
