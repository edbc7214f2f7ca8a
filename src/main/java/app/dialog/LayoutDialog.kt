/*
 * Dialog that inflates a layout resource chosen at setup and passes the view to an initializer,
 * which BaseDialog runs after the view is created.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class LayoutDialog : BaseDialog() {
    var layoutId: Int? = null

    fun setLayout(@LayoutRes layoutId: Int, action: (View, Dialog?) -> Unit) {
        this.layoutId = layoutId
        this.viewInitializer = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a layout id, falls back to DialogFragment's default view.
        layoutId?.let {
            return inflater.inflate(
                it, container, false
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
