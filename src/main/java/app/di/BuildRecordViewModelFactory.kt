/*
 * Supplies Koin with a builder for BuildRecordViewModel.
 */
package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.mine.build_record.BuildRecordViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object BuildRecordViewModelFactory {
    /**
     * Each invocation resolves Application and MainApi by class from the given scope and passes
     * them in constructor order.
     */
    val instance: (Scope, DefinitionParameters) -> BuildRecordViewModel = { scope,params ->


        BuildRecordViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class)
        )
    }
}
