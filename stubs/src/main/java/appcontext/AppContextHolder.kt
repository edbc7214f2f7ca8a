// Maker's library (missing class): holds the application context, set when the app starts.
package appcontext

import android.content.Context

object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
