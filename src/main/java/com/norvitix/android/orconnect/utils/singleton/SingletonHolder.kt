/*
 * Lazily builds one shared instance from the no-argument factory, using double-checked locking on
 * a volatile field so the factory runs only while no instance is stored, even when threads race.
 */
package com.norvitix.android.orconnect.utils.singleton

@Suppress("PropertyName")
open class SingletonHolder<InstanceClass> (_constructor: () -> InstanceClass){
    @Volatile
    private var instance: InstanceClass? = null
    private val instanceConstructor: (() -> InstanceClass) = _constructor
    open fun getInstance(): InstanceClass {
        var result = instance
        if (result == null) {
            synchronized(this) {
                result = instance
                if (result == null) {
                    result = instanceConstructor()
                    instance = result
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as InstanceClass
    }
}
