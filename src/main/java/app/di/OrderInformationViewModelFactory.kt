/*
 * Supplies Koin with a builder for OrderInformationViewModel.
 */
package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.mine.order_information.OrderInformationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object OrderInformationViewModelFactory {
    /**
     * Each invocation resolves Application and MainApi by class from the given scope and passes
     * them in that order.
     */
    val instance: (Scope, DefinitionParameters) -> OrderInformationViewModel = { scope,params ->


        OrderInformationViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class)
        )
    }
}
