/*
 * Shows the "cutout save failed" toast on the fragment and does nothing else.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import toast.ToastUtil

class ShowCutoutSaveFailureToast(
    private val fragment:ToolFragment
) {
    suspend operator fun invoke()
    {
        ToastUtil.showToast(fragment,"抠图保存失败！")
    }

}
