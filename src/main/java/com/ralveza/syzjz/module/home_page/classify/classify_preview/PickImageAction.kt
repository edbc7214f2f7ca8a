/*
 * When invoked, asks the system for an image of any type, and the result comes back to the
 * fragment's onActivityResult under REQUEST_PICK_IMAGE.
 */
package com.ralveza.syzjz.module.home_page.classify.classify_preview

import android.content.Intent

class PickImageAction(private val fragment: ClassifyPreviewFragment) {

    operator fun invoke() {
        with(fragment) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, ClassifyPreviewFragment.REQUEST_PICK_IMAGE)
        }
    }
}
