// Maker's library (missing class): the page dots of a pager2banner Banner, one per page, the current
// one in the selected colour; it also carries how the banner turns its pages (scrollDuration).
package banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class BannerIndicator(context: Context) : View(context) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dot = RectF()

    var normalColor: Int = Color.parseColor("#88FFFFFF")
        set(value) { field = value; invalidate() }

    var selectedColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }

    /** Radius of a dot, in dp. */
    var indicatorSize: Float = 3f
        set(value) { field = value; requestLayout() }

    /** Gap between two dots, in dp. */
    var pageMargin: Int = 6
        set(value) { field = value; requestLayout() }

    /** Corner radius of a dot, in dp; below 0 the dots are round. */
    var cornerRadius: Float = -1f
        set(value) { field = value; invalidate() }

    /** Time of an automatic page turn, in ms; 0 turns without animation. */
    var scrollDuration: Int = 500

    var count: Int = 0
        set(value) { field = value; requestLayout(); invalidate() }

    var currentPosition: Int = 0
        set(value) { field = value; invalidate() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = 2 * indicatorSize * density
        val gap = pageMargin * density
        val width = if (count > 0) count * size + (count - 1) * gap else 0f
        setMeasuredDimension(
            resolveSize(Math.ceil(width.toDouble()).toInt(), widthMeasureSpec),
            resolveSize(Math.ceil(size.toDouble()).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val size = 2 * indicatorSize * density
        val gap = pageMargin * density
        val radius = if (cornerRadius < 0) size / 2 else cornerRadius * density
        for (i in 0 until count) {
            val left = i * (size + gap)
            dot.set(left, 0f, left + size, size)
            paint.color = if (i == currentPosition) selectedColor else normalColor
            canvas.drawRoundRect(dot, radius, radius, paint)
        }
    }
}
