package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.HomePageViewModel
import org.koin.core.scope.Scope
import parameter.ParametersHolder

/**
 * Builds HomePageViewModel from the scope's Application and MainApi alone; any passed parameters
 * are ignored.
 */
object HomePageViewModelFactory {
    /**
     * Both lookups use no qualifier, so unqualified Application and MainApi definitions must exist
     * in the scope.
     */
    val instance: (Scope, ParametersHolder) -> HomePageViewModel = { scope,params ->


        HomePageViewModel(
            scope.a(null, Application::class, null),
            scope.a(null, MainApi::class, null)
        )
    }
}
