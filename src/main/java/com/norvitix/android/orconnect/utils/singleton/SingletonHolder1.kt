/*
 * Holds one lazily built instance whose factory needs one argument. The first getInstance(arg0) or
 * init(arg0) runs the factory under double-checked locking. Later calls return that instance. The
 * no-argument getInstance only reads the stored value and throws ExceptionInInitializerError until
 * one of those calls has succeeded.
 */
package com.norvitix.android.orconnect.utils.singleton

/**
SingletonHolder1<InstanceClass,Arg0Class>

# InstanceClass : instance class type
# Arg0Class : init params.1 type

The instance is created once, on the first call of init / getInstance(arg0).
 */
@Suppress("PropertyName")
open class SingletonHolder1<InstanceClass, Arg0Class>(_constructor: (Arg0Class) -> InstanceClass) {
    @Volatile
    private var instance: InstanceClass? = null
    private val instanceConstructor: (Arg0Class) -> InstanceClass = _constructor

    open fun getInstance(arg0: Arg0Class): InstanceClass {
        var result = instance
        if (result == null) {
            synchronized(this) {
                result = instance
                if (result == null) {
                    // arg0 is used only here, so later arguments are ignored: getInstance(a)
                    // followed by getInstance(b) returns the instance built from a both times.
                    result = instanceConstructor(arg0)
                    instance = result
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as InstanceClass
    }

    open fun init(arg0: Arg0Class) = getInstance(arg0)

    open fun getInstance() = instance ?: throw ExceptionInInitializerError("This class not yet initialized")
}
