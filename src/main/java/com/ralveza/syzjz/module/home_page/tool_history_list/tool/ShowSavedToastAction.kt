/*
 * Shows the saved-to-album toast on the fragment, the same message SaveToGalleryTask shows after a
 * save.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import toast.ToastUtil

class ShowSavedToastAction(private val fragment: ToolFragment) {
    operator fun invoke() {
        ToastUtil.show(
            fragment,
            "已保存至相册！请前往相册查看"
        )
    }
}
