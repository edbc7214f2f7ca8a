/*
 * Supplies Koin with a builder for HomeViewModel.
 */
package app.di

import android.app.Application
import com.ralveza.syzjz.module.home.HomeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object HomeViewModelFactory {
    /**
     * Only the Application is resolved from the scope, with no MainApi and no parameters.
     */
    val instance: (Scope, DefinitionParameters) -> HomeViewModel = { scope,params ->
        HomeViewModel(
            scope.get(Application::class)
        )
    }
}
