/*
 * Base for factories that are set up with an Android Context through init.
 */
package app.retrofit

import android.content.Context

abstract class BaseFactory {
    abstract fun init(context: Context)
}
