/*
 * Runs the same Glide steps as PhotoPreviewFallback, but takes the bitmap per call, so one loader
 * can show many pictures.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class PhotoPreviewLoader(
    private val fragment: PhotographFragment,
) {

    /**
     * Each call replaces whatever picPreview showed before.
     */
    fun load(bitmap: Bitmap) {
        // Throws IllegalStateException if the fragment is detached.
        val context = fragment.requireContext()
        Glide.with(context).asBitmap().load(bitmap)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .centerCrop()
            .into(fragment.binding.picPreview)
        fragment.binding.picPreview.visibility = View.VISIBLE
    }
}
