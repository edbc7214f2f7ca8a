package app.image

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object ImageBindingAdapters {
    @JvmStatic
    @BindingAdapter("android:setFileImageView")
    fun ImageView.loadFileImage(path: String) {
        // decodeFile returns null for a missing or undecodable path, which clears the image
        // instead of throwing.
        setImageBitmap(BitmapFactory.decodeFile(path))
    }

    @BindingAdapter("android:setTextViewColor")
    @JvmStatic
    fun TextView.bindTextViewColor(color: String){
        // Throws IllegalArgumentException unless the string is a "#RRGGBB" or "#AARRGGBB" color.
        setTextColor(Color.parseColor(color))
    }
}
