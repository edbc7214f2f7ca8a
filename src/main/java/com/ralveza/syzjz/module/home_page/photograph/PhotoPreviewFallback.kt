/*
 * Shows the bitmap given at construction in the fragment's picPreview, center-cropped by Glide,
 * then makes that view visible.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class PhotoPreviewFallback(
    private val fragment: PhotographFragment,
    private val bitmap: Bitmap,
) {

    fun show() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val context = fragment.requireContext()
        // The bitmap is already in memory, so DiskCacheStrategy.NONE keeps Glide from writing it
        // to the disk cache.
        Glide.with(context).asBitmap().load(bitmap)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .centerCrop()
            .into(fragment.binding.picPreview)
        // Visibility is set right away, not when Glide finishes loading.
        fragment.binding.picPreview.visibility = View.VISIBLE
    }
}
