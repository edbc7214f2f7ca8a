// Maker's common library (missing class): the base of the app's Application; it runs the module
// start-up the consent dialog asks for.
package com.welsalia.common

import android.app.Application
import com.welsalia.common.module.ModuleInitializer

open class AhzyApplication : Application() {
    fun launch(initializer: ModuleInitializer) {
        initializer.run()
    }
}
