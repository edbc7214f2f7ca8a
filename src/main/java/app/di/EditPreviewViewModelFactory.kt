/*
 * Supplies Koin with a builder for EditPreviewViewModel from the scope's Application and MainApi
 * and a Bundle given by the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.EditPreviewViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object EditPreviewViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> EditPreviewViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        EditPreviewViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
