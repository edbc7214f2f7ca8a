// Maker's common library (missing class): the common library's view model base.
package com.welsalia.common.module.base

import android.app.Application
import android.content.Context
import com.welsalia.base.arch.ViewModelCoroutines

open class AhzyViewModel(val app: Application) : ViewModelCoroutines(app) {
    fun getContext(): Context = app
}
