// Maker's library (missing class): binding adapters for click listeners (optional throttle), corner radius by outline clipping, image/background resources and text size.
package adapter

import android.graphics.Outline
import android.os.SystemClock
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

object ImageResourceAdapter {

    /**
     * Sets [listener] as the view's click listener. A positive [throttleMillis] drops clicks that come
     * sooner than that many milliseconds after the last one let through; null or 0 lets every click
     * through. A null listener removes the click listener.
     */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?, throttleMillis: Int?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        val interval = throttleMillis ?: 0
        if (interval <= 0) {
            view.setOnClickListener(listener)
            return
        }
        var last = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                listener.onClick(v)
            }
        }
    }

    /** Rounds the view's corners by [radiusDp] (in dp) by clipping it to a rounded outline. */
    @JvmStatic
    fun setCornerRadius(view: View, radiusDp: Float) {
        val radiusPx = radiusDp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radiusPx)
            }
        }
        view.clipToOutline = true
    }

    /** Shows the drawable or mipmap [resId] in [view]. */
    @JvmStatic
    fun setImageResource(resId: Int, view: ImageView) {
        view.setImageResource(resId)
    }

    /** Sets the drawable or colour resource [resId] as the view's background. */
    @JvmStatic
    fun setBackgroundResource(resId: Int, view: View) {
        view.setBackgroundResource(resId)
    }

    /** Sets the text size in sp. */
    @JvmStatic
    fun bindTextSize(view: TextView, sizeSp: Float) {
        view.textSize = sizeSp
    }
}
