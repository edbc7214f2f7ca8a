/*
 * Fixes CommonAdapter's item type to Drawable for subclasses to extend.
 */
package app.image

import android.graphics.drawable.Drawable

import com.welsalia.base.arch.list.adapter.CommonAdapter

abstract class DrawableGridAdapter:CommonAdapter<Drawable>() {
}
