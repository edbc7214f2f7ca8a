/*
 * Holds the photograph screen's state as LiveData fields, each with an initial value. The
 * specification name comes from the creating Bundle, and the database is attached after
 * construction.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel
import com.ralveza.syzjz.util.dao.SpecificationDatabase

class SpecificationViewModel(
    app: Application,
    val mainApi: MainApi,
    bundle: Bundle,
) : BaseViewModel(app) {

    /**
     * getString returns null when the "specification_name" key is absent.
     */
    var specificationName: String? = bundle.getString("specification_name")

    /**
     * Starts as an empty string, not null, so observers get a non-null first value.
     */
    val specificationNameData = MutableLiveData("")

    val timerSeconds = MutableLiveData(0)

    val countdownSeconds = MutableLiveData(0)

    /**
     * Every flag here starts false and every counter starts at 0 until something writes to it.
     */
    val shotPending = MutableLiveData(false)

    // 未被使用的状态
    init {
        MutableLiveData(false)
    }

    val pictureTaken = MutableLiveData(false)

    val backFacing = MutableLiveData(false)

    /**
     * This stays null until it is assigned from outside, so readers must handle null.
     */
    var database: SpecificationDatabase? = null
}
