package koin.instance

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition

/**
 * Single definition Instance Holder
 *
 * @param <T> - instance type
 * @param beanDefinition - holded Bean Definition
 */
class SingleInstanceFactory<T>(koin: Koin, beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(koin, beanDefinition) {
    /**
     * Single holded instance
     */
    var instance: T? = null

    /**
     * Locks on this factory so concurrent callers of get share one creation path instead of
     * racing.
     */
    override fun getSynchronized(context: InstanceContext): T {
        return synchronized(this) {
            var _instance = instance
            if (_instance == null) {
                // Stored while the lock is held, so a caller waiting on it finds this value.
                _instance = super.getSynchronized(context)
                instance = _instance
            }
            _instance as T
        }
    }

    /**
     * Get an instance for given Instance Context
     * @param context
     * @return instance of type <T>
     */
    override operator fun get(context: InstanceContext): T {
        // Unlocked fast path: once instance is set, later calls skip the lock entirely.
        var _instance = instance
        if (_instance == null) {
            instance = getSynchronized(context)
        }

        // Reads the field again after storing, so a null here means creation produced null.
        return instance ?: error("Single instance created couldn't return value")
    }
}
