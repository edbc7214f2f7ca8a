package com.ralveza.syzjz.module.mine.accountsetting

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel

/**
 * 账号设置
 */
class AccountSettingViewModel(
    app: Application,
    val mainApi: MainApi
) : BaseViewModel(app) {


}
