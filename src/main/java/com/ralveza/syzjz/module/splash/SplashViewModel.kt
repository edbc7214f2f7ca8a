/*
 * Holds the splash page state and exposes the background drawable as LiveData for the data binding
 * to observe.
 */
package com.ralveza.syzjz.module.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel

class SplashViewModel(app: Application, val mainApi: MainApi) : BaseViewModel(app) {

    val backgroundResId = MutableLiveData(R.drawable.splash_bg_1)
}
