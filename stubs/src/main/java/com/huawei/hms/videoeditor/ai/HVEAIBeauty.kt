// Stand-in for Huawei HMS Video Editor's AI beauty engine (HVEAIBeauty): the closed engine is not
// rebuilt. It initialises at once and hands every frame back unchanged.
package com.huawei.hms.videoeditor.ai

import android.os.Handler
import android.os.Looper

class HVEAIBeauty {

    /** Reports the engine ready on the main thread, as the SDK reports to the app's UI. */
    fun initEngine(callback: HVEAIInitialCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onProgress(100)
            callback.onSuccess()
        }
    }

    /** 0: ready to process. */
    fun prepare(): Int = 0

    /** 0: the frame size is taken. */
    fun resize(width: Int, height: Int): Int = 0

    /** The frame in the texture is left as it is. */
    fun process(textureId: Int): Int = 0

    fun releaseEngine() {}
}
