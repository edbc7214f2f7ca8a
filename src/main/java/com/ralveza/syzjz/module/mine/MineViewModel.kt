/*
 * Holds the Mine screen's state as LiveData: login flag, stored user, VIP expiry in milliseconds
 * and the version name, read once when the object is built.
 */
package com.ralveza.syzjz.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.execute
import com.welsalia.base.coroutine.onSuccess
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.User
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel

class MineViewModel(
    val app: Application,
    val mainApi: MainApi,
) : BaseViewModel(app) {

    // user
    val loggedIn = MutableLiveData(false)  // 是否登录
    val userLiveData = MutableLiveData<User>(AhzyCommonUtil.getUser(app))
    /**
     * Stays 0 until MineFragment.onResume parses the expiry of an active user.
     */
    val expireTimeLiveData = MutableLiveData<Long>(0)

    val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName

    init {
        onSuccess(
            execute { AhzyCommonUtil.checkLoginState() },
            {
                // A null result counts as logged out, the same as false.
                loggedIn.value = it != null && it
            }
        )
    }
}
