/*
 * Shows the fragment toast saying the image was saved to the album.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import toast.ToastUtil

class ShowSaveSuccessToast(
    private val fragment:ToolFragment
) {
    suspend operator fun invoke()
    {
        ToastUtil.showToast(fragment,"已保存至相册！请前往相册查看")
    }

}
