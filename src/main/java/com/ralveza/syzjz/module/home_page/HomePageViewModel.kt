/*
 * Holds the home-page state that HomePageFragment reads and writes: the vipState flag, the
 * database the fragment assigns, and a fixed list of ten HotBean entries for the hot grid.
 */
package com.ralveza.syzjz.module.home_page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.bean.HotBean
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel
import com.ralveza.syzjz.util.dao.SpecificationDatabase

/**
 * 首页的viewmodel
 */
class HomePageViewModel(application: Application, private val mainApi: MainApi) : BaseViewModel(application) {

    val vipState = MutableLiveData<Boolean>(false)

    /**
     * Null until HomePageFragment's onActivityCreated sets it.
     */
    var database: SpecificationDatabase? = null

    /**
     * The order here is the grid order; each entry has either a string second argument or null
     * plus a drawable.
     */
    val hotList = listOf(
        HotBean("教师资格证",null,R.drawable.ic_home_page1),
        HotBean("普通话水平考试（大一寸）","6"),
        HotBean("小一寸",null,R.drawable.ic_home_page2),
        HotBean("计算机二级考试","7"),
        HotBean("小二寸",null,R.drawable.ic_home_page3),
        HotBean("身份证证件照","8"),
        HotBean("初级会计职称考试","4"),
        HotBean("全国计算机等级考试（大一寸）","9"),
        HotBean("英语四六级考试","5"),
        HotBean("高考报名","10")

    )
}
