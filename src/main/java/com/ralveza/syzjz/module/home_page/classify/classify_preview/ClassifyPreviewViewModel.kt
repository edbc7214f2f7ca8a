/*
 * Holds the state of the classify preview screen: the specification name read once from the
 * bundle's specification_name extra, a database handle the fragment sets, and the size and pixel
 * strings the layout shows.
 */
package com.ralveza.syzjz.module.home_page.classify.classify_preview

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel
import com.ralveza.syzjz.util.dao.SpecificationDatabase

class ClassifyPreviewViewModel(app: Application, val mainApi: MainApi, bundle: Bundle) : BaseViewModel(app) {

    val specificationName = bundle.getString("specification_name")
    var specificationDatabase: SpecificationDatabase? = null
    val sizeText = MutableLiveData<String>("")
    val pixelText = MutableLiveData<String>("")
}
