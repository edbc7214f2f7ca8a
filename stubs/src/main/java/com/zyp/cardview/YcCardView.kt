// Stand-in for zyp's YcCardView (com.zyp.cardview, not served here): a card with rounded corners and
// a shadow, which AndroidX's CardView draws.
package com.zyp.cardview

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class YcCardView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
