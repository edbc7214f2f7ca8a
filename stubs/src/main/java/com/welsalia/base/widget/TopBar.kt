// Maker's base library (missing widget): the title bar that pages show above their content.
package com.welsalia.base.widget

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TopBar(context: Context) : FrameLayout(context) {
    private val title = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))
    }

    fun setTitle(text: String) {
        title.text = text
    }
}
