// Stand-in for zguop's pager2banner Banner (com.to.aboomy.pager2banner, not served here): a
// ViewPager2 that turns its pages by itself while shown, with a BannerIndicator over its bottom edge.
package com.to.aboomy.pager2banner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import banner.BannerIndicator

class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val viewPager2: ViewPager2 = ViewPager2(context)

    /** Whether the pages turn by themselves while the banner is shown. */
    private var isAutoPlay: Boolean = true

    /** Told of every page change of [viewPager2]. */
    private var outerPageChangeListener: ViewPager2.OnPageChangeCallback? = null

    private var indicator: BannerIndicator? = null

    private val turner = Runnable { turnPage() }

    private val countObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateCount()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateCount()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateCount()
    }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                outerPageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator?.currentPosition = position
                outerPageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                outerPageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    fun setIndicator(indicator: BannerIndicator): Banner {
        this.indicator?.let { removeView(it) }
        this.indicator = indicator
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
            bottomMargin = (8 * resources.displayMetrics.density).toInt()
        }
        addView(indicator, params)
        updateCount()
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): Banner {
        isAutoPlay = autoPlay
        if (autoPlay) startTurning() else stopTurning()
        return this
    }

    fun setOuterPageChangeListener(listener: ViewPager2.OnPageChangeCallback?): Banner {
        outerPageChangeListener = listener
        return this
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>): Banner {
        viewPager2.adapter?.unregisterAdapterDataObserver(countObserver)
        viewPager2.adapter = adapter
        adapter.registerAdapterDataObserver(countObserver)
        updateCount()
        startTurning()
        return this
    }

    private fun updateCount() {
        indicator?.count = viewPager2.adapter?.itemCount ?: 0
        indicator?.currentPosition = viewPager2.currentItem
    }

    private fun turnPage() {
        val count = viewPager2.adapter?.itemCount ?: 0
        if (count > 1) {
            val next = (viewPager2.currentItem + 1) % count
            viewPager2.setCurrentItem(next, (indicator?.scrollDuration ?: 1) > 0)
        }
        startTurning()
    }

    private fun startTurning() {
        stopTurning()
        if (isAutoPlay && isAttachedToWindow) postDelayed(turner, TURN_INTERVAL_MS)
    }

    private fun stopTurning() {
        removeCallbacks(turner)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTurning()
    }

    override fun onDetachedFromWindow() {
        stopTurning()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TURN_INTERVAL_MS = 3000L
    }
}
