/*
 * Handles the result of engine setup. On success it hides progressBar, which lets
 * TabSelectionListener respond again, and applies a white background. On error it shows a message
 * and leaves the screen through navigateBack.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback
import toast.ToastUtil

class EngineInitCallback(private val fragment : EditPreviewFragment) : HVEAIInitialCallback {
    override fun onSuccess() {
        // 隐藏加载框
        fragment.binding.progressBar.visibility = View.GONE
        // 初始化完成，应用白色背景
        fragment.applyBackgroundColor(Color.WHITE)
    }

    override fun onProgress(progress: Int) {
        // 初始化进度回调
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        ToastUtil.showError(fragment, "美颜引擎初始化失败!")
        fragment.navigateBack()
    }
}
