/*
 * Carries a ViewModelStore assigned from outside and provides a factory that builds view models by
 * reflection through a constructor chosen by parameter types.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Reading viewModelStore before it has been assigned throws UninitializedPropertyAccessException.
 */
class ViewModelStoreHolder {
    /**
     * 外部设置ViewModelStore
     */
    lateinit var viewModelStore: ViewModelStore

    /**
     * ViewModel工厂方法，可支持传参
     */
    class ParamViewModelFactory(val paramClasses: ArrayList<Class<*>>? = null, val paramValues: Array<Any>? = null) :
        ViewModelProvider.Factory {

        /**
         * getConstructor needs a public constructor whose parameter types exactly match
         * paramClasses, in order. For example, passing Bundle::class.java selects a constructor
         * that takes a Bundle. If either list is null, the public no-argument constructor is used
         * instead, and NoSuchMethodException is thrown if it does not exist.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (paramClasses != null && paramValues != null) {
                val arr = paramClasses.toTypedArray()

                return modelClass.getConstructor(*arr)
                    .newInstance(*paramValues)
            }
            return modelClass.getConstructor().newInstance()
        }
    }
}
