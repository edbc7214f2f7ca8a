// Maker's library (missing class): builds the intent that opens a screen. A screen that is a
// Fragment opens in FragmentHostActivity, which shows it with the builder's extras as its arguments.
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

class IntentBuilder(private val from: Any) {

    /** Intent flags added to the intent that is started. */
    var flag: Int = 0

    /** The arguments the opened screen gets. */
    var extras: Bundle = Bundle()

    /** A data object handed on under the key "bean". */
    var bean: Parcelable? = null

    private val context: Context
        get() = when (from) {
            is Fragment -> from.requireContext()
            is Context -> from
            else -> throw IllegalArgumentException("cannot start from $from")
        }

    fun put(key: String, value: Any?): IntentBuilder {
        when (value) {
            null -> extras.remove(key)
            is String -> extras.putString(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is Float -> extras.putFloat(key, value)
            is Double -> extras.putDouble(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("unsupported extra $key")
        }
        return this
    }

    fun putString(key: String, value: String?): IntentBuilder = put(key, value)

    fun putExtra(key: String, value: String?): IntentBuilder = put(key, value)

    fun withData(key: String, value: Any?): IntentBuilder = put(key, value)

    /** Opens [fragment] as a screen of its own. */
    fun startFragment(fragment: Class<out Fragment>) {
        bean?.let { extras.putParcelable("bean", it) }
        start(FragmentHostActivity.intent(context, fragment, extras), null)
    }

    fun start(fragment: Class<out Fragment>) = startFragment(fragment)

    fun startParentActivity(fragment: Class<out Fragment>) = startFragment(fragment)

    fun startActivity(target: Class<*>, options: Bundle?) {
        if (Fragment::class.java.isAssignableFrom(target)) {
            @Suppress("UNCHECKED_CAST")
            startFragment(target as Class<out Fragment>)
        } else {
            start(Intent(context, target).putExtras(extras), options)
        }
    }

    private fun start(intent: Intent, options: Bundle?) {
        intent.addFlags(flag)
        if (from !is Activity && from !is Fragment) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when (from) {
            is Fragment -> from.startActivity(intent, options)
            else -> context.startActivity(intent, options)
        }
    }
}
