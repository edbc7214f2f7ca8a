package koin.instance

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance Context
 * @param scope - restricted Scope
 * @param parametersProvider - Dynamic Parameters Provider
 */
class InstanceContext(
    /**
     * Get restricted Scope
     */
    val scope: Scope, val parametersProvider: (() -> DefinitionParameters)?
) {

    /**
     * Dynamic Parameters given by the Provider function, or empty ones when there is no provider
     */
    val parameters: DefinitionParameters = parametersProvider?.invoke() ?: DefinitionParameters()
}
