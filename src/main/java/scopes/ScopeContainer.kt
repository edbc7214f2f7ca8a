/*
 * Holds a container's scope list, one root scope and a started flag. createContext turns debug on
 * when either the container or the caller asks for it, and passes strictMode through unchanged.
 */
package scopes

import definition.DefinitionOptions
import java.util.HashSet
import org.koin.core.scope.ScopeDefinition

class ScopeContainer(val debugEnabled: Boolean, val strictMode: Boolean) {
    val scopes = arrayListOf<ScopeDefinition>()
    val rootScope = ScopeDefinition(ScopeDefinition.ROOT_SCOPE_QUALIFIER, true, HashSet())
    var started = false

    fun createContext(forceDebug: Boolean) = DefinitionOptions(debugEnabled || forceDebug, strictMode)
}
