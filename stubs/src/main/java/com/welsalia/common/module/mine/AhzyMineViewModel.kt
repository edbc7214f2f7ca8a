// Maker's common library (missing class): the view model base of the library's "mine" page; it gives
// the page the installed version of the app.
package com.welsalia.common.module.mine

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {
    val versionName: String? = app.packageManager.getPackageInfo(app.packageName, 0).versionName
}
