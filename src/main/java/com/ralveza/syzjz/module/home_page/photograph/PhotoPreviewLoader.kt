package com.ralveza.syzjz.module.home_page.photograph

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import h2.l_2
import o2.h_2
import x2.e_2

class PhotoPreviewLoader(
    private val fragment: PhotographFragment,
) {

    fun load(bitmap: Bitmap) {
        val context = fragment.requireContext()
        com.bumptech.glide.b_2.c(context).f(context).i().z(bitmap)
            .u(e_2().e(l_2.a))
            .p(DownsampleStrategy.c, h_2())
            .x(fragment.binding.picPreview)
        // The preview is shown as soon as the load request is issued, not when the image finishes
        // decoding.
        fragment.binding.picPreview.visibility = View.VISIBLE
    }
}
