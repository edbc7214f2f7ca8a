package app.view

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

object BindingAdapters {
@JvmStatic
@BindingAdapter("bindTextColor")
fun bindTextColor(textView: TextView, colorStr: String?) {
    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on any
    // other string, so a malformed binding value crashes inflation. A null value leaves the colour.
    if (colorStr != null) textView.setTextColor(Color.parseColor(colorStr))
}

@JvmStatic
@BindingAdapter("isShow")
fun setViewVisible(view: View, visible: Boolean) {
    // Hidden means GONE, so the view releases its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
}
