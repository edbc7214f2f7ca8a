/*
 * Supplies Koin with a builder for HomePageViewModel.
 */
package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.HomePageViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object HomePageViewModelFactory {
    /**
     * Each invocation resolves Application and MainApi by class from the given scope, and no
     * parameters are read.
     */
    val instance: (Scope, DefinitionParameters) -> HomePageViewModel = { scope,params ->


        HomePageViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class)
        )
    }
}
