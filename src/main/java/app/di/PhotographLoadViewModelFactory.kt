/*
 * Supplies Koin with a builder for the photograph LoadViewModel from the Application and MainApi
 * in the scope and a Bundle from the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.photograph.load.LoadViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object PhotographLoadViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> LoadViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        LoadViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
