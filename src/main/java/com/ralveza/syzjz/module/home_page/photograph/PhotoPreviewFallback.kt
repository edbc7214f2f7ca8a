package com.ralveza.syzjz.module.home_page.photograph

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import h2.l_2
import o2.h_2
import x2.e_2

/**
 * The bitmap is fixed at construction, so every show() call displays that same bitmap.
 */
class PhotoPreviewFallback(
    private val fragment: PhotographFragment,
    private val bitmap: Bitmap,
) {

    fun show() {
        val context = fragment.requireContext()
        com.bumptech.glide.b_2.c(context).f(context).i().z(bitmap)
            .u(e_2().e(l_2.a))
            .p(DownsampleStrategy.c, h_2())
            .x(fragment.binding.picPreview)
        // The view becomes visible right after the request is issued, before decoding completes.
        fragment.binding.picPreview.visibility = View.VISIBLE
    }
}
