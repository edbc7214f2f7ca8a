package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.view.MotionEvent
import android.view.View

// 按下时显示原图，抬起时显示处理后的图
class ComparisonTouchListener(private val fragment: EditPreviewFragment) : View.OnTouchListener {
    /**
     * Returning false leaves the event unconsumed; a cancelled gesture ends like a release.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.binding.imgHead.setImageBitmap(fragment.originalBitmap)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            fragment.binding.imgHead.setImageBitmap(fragment.processedBitmap)
        }
        return false
    }
}
