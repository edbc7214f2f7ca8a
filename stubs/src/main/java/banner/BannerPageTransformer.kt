// Maker's library (missing class): the page transformer of a pager2banner Banner; it moves each page
// [margin] px away from its neighbours while they scroll.
package banner

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class BannerPageTransformer(private val margin: Int = 0) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = margin * position
    }
}
