/*
 * Supplies Koin with a builder for MemberViewModel from the scope's Application and MainApi plus a
 * Bundle from the caller.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.mine.member.MemberViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object MemberViewModelFactory {
    val instance: (Scope, DefinitionParameters) -> MemberViewModel = { scope,params ->
        val bundle: Bundle = params.component1()
        MemberViewModel(
            scope.get(Application::class),
            scope.get(MainApi::class),
            bundle
        )
    }
}
