/*
 * Supplies Koin with a builder for ClassifyViewModel from the scope's Application and MainApi plus
 * a Bundle from the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.classify.ClassifyViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ClassifyViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> ClassifyViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        ClassifyViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
