package com.ralveza.syzjz.module.home

import android.app.Application
import com.ralveza.syzjz.module.base.BaseViewModel

/**
 * 首页
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {

}
