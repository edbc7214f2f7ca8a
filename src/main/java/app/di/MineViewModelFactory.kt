/*
 * Supplies Koin with a builder for MineViewModel.
 */
package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.mine.MineViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object MineViewModelFactory {
    /**
     * Application and MainApi are resolved by class from the given scope on each invocation.
     */
    val instance: (Scope, DefinitionParameters) -> MineViewModel = { scope,params ->


        MineViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class)
        )
    }
}
