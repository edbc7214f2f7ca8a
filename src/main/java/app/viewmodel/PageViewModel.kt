/*
 * Shares page-level UI state as mutable LiveData that any holder can set and observers can watch;
 * it has no logic of its own.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {

    val message = MutableLiveData<String?>()

    val loading = MutableLiveData<String?>()

    val showing = MutableLiveData<Boolean>()

    val errorCode = MutableLiveData<Int>()

    val retryCount = MutableLiveData<Int?>()

}
