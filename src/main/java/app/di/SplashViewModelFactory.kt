/*
 * Supplies Koin with a builder for SplashViewModel.
 */
package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.splash.SplashViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object SplashViewModelFactory {
    /**
     * Application and MainApi are resolved by class from the given scope on each invocation.
     */
    val instance: (Scope, DefinitionParameters) -> SplashViewModel = { scope,params ->


        SplashViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class)
        )
    }
}
