// Stand-in for Huawei HMS Video Editor's AI engine init callback: what an engine reports while it initialises.
package com.huawei.hms.videoeditor.ai

interface HVEAIInitialCallback {
    fun onProgress(progress: Int)

    fun onSuccess()

    fun onError(errorCode: Int, errorMessage: String?)
}
