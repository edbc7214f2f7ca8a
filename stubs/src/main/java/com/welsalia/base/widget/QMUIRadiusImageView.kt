// Maker's base library (missing class): the maker's round-cornered image view, which is QMUI's
// (com.qmuiteam:qmui, on the class path).
package com.welsalia.base.widget

import android.content.Context
import android.util.AttributeSet

class QMUIRadiusImageView : com.qmuiteam.qmui.widget.QMUIRadiusImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
