package koin.instance

import org.koin.core.scope.b_2
import q8.a_2

/**
 * Instance Context
 * @param scope - restricted Scope
 * @param parametersProvider - Dynamic Parameters Provider
 */
class InstanceContext(
    /**
     * Get restricted Scope
     */
    val scope: b_2, val parametersProvider: (() -> a_2)?
) {

    /**
     * Dynamic Parameters given by the Provider function, or empty ones when there is no provider
     */
    val parameters: a_2 = parametersProvider?.invoke() ?: a_2()
}
