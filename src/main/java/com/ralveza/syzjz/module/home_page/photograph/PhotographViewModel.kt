/*
 * Holds the photograph page's screen state as LiveData fields that start empty, zero or false,
 * plus a specification name taken from the creation bundle; it defines no methods.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.MYBaseViewModel
import com.ralveza.syzjz.util.dao.SpecificationDatabase

class PhotographViewModel(
    app: Application, val mainApi: MainApi, bundle: Bundle
) : MYBaseViewModel(
    app
) {

    var specificationDatabase: SpecificationDatabase? = null

    /**
     * Null when the bundle has no specification_name entry.
     */
    var specificationName = bundle.getString("specification_name")

    val textLiveData = MutableLiveData("")

    val countLiveData = MutableLiveData(0)

    val indexLiveData = MutableLiveData(0)

    val enabledLiveData = MutableLiveData(false)


    val handwritingLiveData = MutableLiveData(false)

    val handwritingVisibleLiveData = MutableLiveData(false)

    val diyVisibleLiveData = MutableLiveData(false)

}
