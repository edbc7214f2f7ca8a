package koin.instance

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition

/**
 * Factory definition Instance Holder
 *
 * @param <T> - instance type
 * @param beanDefinition - holded Bean Definition
 */
class FactoryInstanceFactory<T>(koin: Koin, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {
    /**
     * Get an instance for given Instance Context
     * @param context
     * @return instance of type <T>
     */
    override operator fun get(context: InstanceContext): T {
        // Delegates to getSynchronized, so each request builds a fresh instance from the
        // definition and nothing is cached here.
        return getSynchronized(context)
    }
}
