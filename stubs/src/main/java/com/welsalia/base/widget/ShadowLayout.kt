// Maker's base library (missing class): a frame that draws a soft shadow under its content; here the
// platform's elevation shadow.
package com.welsalia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        if (elevation == 0f) elevation = 4 * resources.displayMetrics.density
    }
}
