// Maker's library (missing class): short toasts shown from a page, a dialog or a context.
package toast

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtil {
    private fun contextOf(owner: Any?): Context? = when (owner) {
        is Fragment -> owner.context
        is Dialog -> owner.context
        is Context -> owner
        else -> null
    }

    @JvmStatic
    fun show(owner: Any?, text: String) {
        val context = contextOf(owner) ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(owner: Any?, text: String) = show(owner, text)

    @JvmStatic
    fun showError(owner: Any?, text: String) = show(owner, text)
}
