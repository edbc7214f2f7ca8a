/*
 * Supplies Koin with a builder for AccountSettingViewModel.
 */
package app.di

import android.app.Application
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.mine.accountsetting.AccountSettingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AccountSettingViewModelFactory {
    /**
     * Each invocation resolves Application and MainApi by class from the given scope and passes
     * them in that constructor order.
     */
    val instance: (Scope, DefinitionParameters) -> AccountSettingViewModel = { scope,params ->


        AccountSettingViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class)
        )
    }
}
