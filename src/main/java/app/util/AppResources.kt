/*
 * Top-level property that reads Resources from AppContextHolder.context on every access.
 */
@file:JvmName("AppResources")

package app.util

import android.content.res.Resources
import appcontext.AppContextHolder

val resources: Resources
    get() {
        return AppContextHolder.context.resources
    }
