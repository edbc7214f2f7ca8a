// Maker's library (missing class): converts density-independent pixels to screen pixels.
package app.util

import android.content.Context
import kotlin.math.roundToInt

object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
