/*
 * Data-binding adapters: one decodes an image file at a path into an ImageView, the other sets a
 * TextView's colour from a colour string and leaves it unchanged when the string is null.
 */
package app.image

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import kotlin.jvm.JvmStatic

object ImageBindingAdapters {
    @JvmStatic
    @BindingAdapter("android:setFileImageView")
    fun loadFileImage(view: ImageView, path: String?) {
        // setImageBitmap(null) clears the view when the file cannot be decoded.
        view.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    @BindingAdapter("android:setTextViewColor")
    @JvmStatic
    fun bindTextViewColor(view: TextView, color: String?){
        if (color != null) view.setTextColor(Color.parseColor(color))
    }

}
