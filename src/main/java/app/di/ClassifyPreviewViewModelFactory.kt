/*
 * Supplies Koin with a builder for ClassifyPreviewViewModel, fed by two scope lookups and one
 * Bundle from the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.classify.classify_preview.ClassifyPreviewViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ClassifyPreviewViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> ClassifyPreviewViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        ClassifyPreviewViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
