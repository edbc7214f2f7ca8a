// Stand-in for Kuaishou's ad SDK (kwad) thread utility: the app uses only its "run on the UI thread".
package com.kwad.sdk.utils

import android.os.Handler
import android.os.Looper

object bm {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Posts [runnable] to the main thread. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
