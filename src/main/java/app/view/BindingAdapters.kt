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
@BindingAdapter(value = ["isShow", "showAnim", "hideAnim", "duration"], requireAll = false)
fun setViewVisible(view: View, visible: Boolean) {
    // Only "isShow" reaches this method; the animation and duration attributes are declared but
    // ignored, and hidden means GONE, so the view releases its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
}
