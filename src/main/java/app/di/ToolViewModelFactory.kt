/*
 * Supplies Koin with a builder for ToolViewModel from the Application and MainApi in the scope and
 * a Bundle from the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.home_page.tool_history_list.tool.ToolViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ToolViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> ToolViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        ToolViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
