/*
 * Holds one lazily built instance whose factory needs three arguments. The first getInstance(arg0,
 * arg1, arg2) or init call runs the factory inside a lock on the holder. The result is stored in a
 * volatile field, so other threads see it without locking. Later calls return that same instance.
 */
package com.norvitix.android.orconnect.utils.singleton

/**
 SingletonHolder3<InstanceClass,Arg0Class,Arg1Class,Arg2Class>

 # InstanceClass : instance class type
 # Arg0Class : init params.1 type
 # Arg1Class : init params.2 type
 # Arg2Class : init params.3 type

 The instance is created once, on the first call of init / getInstance(arg0, arg1, arg2).
 */
@Suppress("PropertyName")
open class SingletonHolder3<InstanceClass, Arg0Class, Arg1Class, Arg2Class>(_constructor: (Arg0Class, Arg1Class, Arg2Class) -> InstanceClass) {
    @Volatile
    private var instance: InstanceClass? = null
    private val instanceConstructor: (Arg0Class, Arg1Class, Arg2Class) -> InstanceClass = _constructor

    fun getInstance(arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class): InstanceClass {
        var result = instance
        if (result == null) {
            synchronized(this) {
                result = instance
                if (result == null) {
                    result = instanceConstructor(arg0, arg1, arg2)
                    instance = result
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as InstanceClass
    }

    /**
     * init is only getInstance with the arguments, and it returns the instance too. Calling it a
     * second time with different values neither rebuilds the instance nor fails; the new values
     * are simply dropped.
     */
    fun init(arg0: Arg0Class, arg1: Arg1Class, arg2: Arg2Class) = getInstance(arg0, arg1, arg2)

    fun getInstance() = instance ?: throw ExceptionInInitializerError("This class not yet initialized")
}
