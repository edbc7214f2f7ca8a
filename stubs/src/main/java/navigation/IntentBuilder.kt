// Maker's library (missing class): builds the intent that opens a screen. A screen that is a
// Fragment opens in FragmentHostActivity, which shows it with the intent's extras as its arguments.
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class IntentBuilder(private val from: Any) {

    /** Intent flags added to the intent that is started. */
    var flag: Int = 0

    private val context: Context
        get() = when (from) {
            is Fragment -> from.requireContext()
            is Context -> from
            else -> throw IllegalArgumentException("cannot start from $from")
        }

    fun startFragment(fragment: Class<out Fragment>) {
        start(FragmentHostActivity.intent(context, fragment, null))
    }

    fun startActivity(target: Class<*>, options: Bundle?) {
        val intent = if (Fragment::class.java.isAssignableFrom(target)) {
            @Suppress("UNCHECKED_CAST")
            FragmentHostActivity.intent(context, target as Class<out Fragment>, null)
        } else {
            Intent(context, target)
        }
        start(intent, options)
    }

    private fun start(intent: Intent, options: Bundle? = null) {
        intent.addFlags(flag)
        if (from !is Activity && from !is Fragment) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when (from) {
            is Fragment -> from.startActivity(intent, options)
            else -> context.startActivity(intent, options)
        }
    }
}
