/*
 * A FrameLayout meant to show drawables in a RecyclerView grid through a DrawableGridAdapter. Its
 * setters notify the adapter to redraw. setItemHeight sizes the list from the stored row count, so
 * setRow has to run before it.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.util.DensityUtil

class DrawableGridView(context: Context) : FrameLayout(context) {

    private var rows: Int = 0
    private val mRecyclerView: RecyclerView
        get() = TODO()
    private val mAdapter: DrawableGridAdapter
        get() = TODO()

    companion object {
        const val DEFAULT_COLUMNS = 0
    }

    fun setDrawable(drawable: Drawable) {
        mAdapter.notifyDataSetChanged()
    }

    fun setColumn(column: Int) {
        mAdapter.notifyDataSetChanged()
    }

    fun setRow(row: Int) {
        rows = row
        TODO()
    }

    fun setDrawableID(drawableId: Int) {
        val drawable = context.getDrawable(drawableId)!!
        mAdapter.notifyDataSetChanged()
    }

    /**
     * With rows 3 and itemHeight 40 the list is three times the pixel size of 40dp; while rows is
     * still 0 the height becomes 0.
     */
    fun setItemHeight(itemHeight: Int) {
        // Height is rows times itemHeight in dp, converted to pixels.
        val height = rows * DensityUtil.dp2px(context, itemHeight)
        val recyclerView = mRecyclerView
        val layoutParams = mRecyclerView.layoutParams
        layoutParams.height = height
        recyclerView.layoutParams = layoutParams
    }
}
