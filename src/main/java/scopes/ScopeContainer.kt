package scopes

import definition.DefinitionOptions
import java.util.HashSet
import org.koin.core.scope.c_2

class ScopeContainer(val debugEnabled: Boolean, val strictMode: Boolean) {
    val scopes = arrayListOf<c_2>()
    /**
     * The root scope starts with an empty set and exists before any scope is added.
     */
    val rootScope = c_2(c_2.d, true, HashSet())
    var started = false

    /**
     * Debug is on if the container has it or the caller forces it; strict mode always follows the
     * container.
     */
    fun createContext(forceDebug: Boolean) = DefinitionOptions(debugEnabled || forceDebug, strictMode)
}
