// Maker's library (stand-in): debug logging to logcat.
package logging

import android.util.Log

object Logger {
    private const val TAG = "syzjz"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }
}
