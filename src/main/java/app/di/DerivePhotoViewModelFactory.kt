/*
 * Supplies Koin with a builder for DerivePhotoViewModel, combining the Application and MainApi
 * from the scope with a Bundle from the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object DerivePhotoViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> DerivePhotoViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        DerivePhotoViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
