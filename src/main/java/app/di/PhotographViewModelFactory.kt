/*
 * Supplies Koin with a builder for SpecificationViewModel from the Application and MainApi in the
 * scope and a Bundle from the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.photograph.SpecificationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object PhotographViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> SpecificationViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        SpecificationViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
