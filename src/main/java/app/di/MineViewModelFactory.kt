package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.mine.MineViewModel
import org.koin.core.scope.Scope
import parameter.ParametersHolder

/**
 * Builds MineViewModel from the scope's Application and MainApi only; any passed parameters are
 * not read.
 */
object MineViewModelFactory {
    /**
     * Resolution happens on every call, using unqualified Application and MainApi definitions in
     * the scope.
     */
    val instance: (Scope, ParametersHolder) -> MineViewModel = { scope,params ->


        MineViewModel(
            scope.a(null, Application::class, null),
            scope.a(null, MainApi::class, null)
        )
    }
}
