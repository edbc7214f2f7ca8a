package androidx.window.embedding

import android.app.Activity
import com.welsalia.base.arch.c_2
import com.welsalia.common.AhzyApplication
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import java.util.concurrent.CountDownLatch

/**
 * n selects which call run() makes. t and u are cast to the types that branch expects, so they
 * must be passed in that matching order.
 */
class f_2(
    @JvmField val n: Int,
    @JvmField val t: Any?,
    @JvmField val u: Any?
) :
    Runnable {

    override fun run() {
        when (n) {
            0 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                t as ExtensionEmbeddingBackend.SplitListenerWrapper,
                u as List<SplitInfo>
            )
            1 -> (t as c_2).let {
                val activity = u as Activity
                // When both flags are set, a is cleared and the time is recorded on the
                // application. Otherwise the activity is handed to a(activity).
                if (it.a && it.b) {
                    it.a = false
                    val application = (it as AhzyApplication.a).`this$0`
                    application.t = true
                    application.u_3 = System.currentTimeMillis()
                } else {
                    it.a(activity)
                }
            }

            else -> HVEVideoAsset.R(t as HVEVideoAsset, u as CountDownLatch)
        }
    }
}
