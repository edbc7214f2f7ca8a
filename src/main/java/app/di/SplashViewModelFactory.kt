package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.splash.SplashViewModel
import org.koin.core.scope.Scope
import parameter.ParametersHolder

/**
 * Builds SplashViewModel from the scope's Application and MainApi; any passed parameters are
 * ignored.
 */
object SplashViewModelFactory {
    /**
     * Both lookups use no qualifier, so the scope must define unqualified Application and MainApi.
     */
    val instance: (Scope, ParametersHolder) -> SplashViewModel = { scope,params ->


        SplashViewModel(
            scope.a(null, Application::class, null),
            scope.a(null, MainApi::class, null)
        )
    }
}
