package app.di

import android.app.Application
import com.ralveza.syzjz.module.home.HomeViewModel
import org.koin.core.scope.Scope
import parameter.ParametersHolder

/**
 * Needs only the Application from the scope; unlike the others, HomeViewModel takes no MainApi or
 * Bundle.
 */
object HomeViewModelFactory {
    val instance: (Scope, ParametersHolder) -> HomeViewModel = { scope,params ->
        HomeViewModel(
            scope.a(null, Application::class, null)
        )
    }
}
