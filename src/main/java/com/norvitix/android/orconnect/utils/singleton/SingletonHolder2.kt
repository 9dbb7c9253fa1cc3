/*
 * Holds one lazily built instance whose factory needs two arguments. The first getInstance(arg0,
 * arg1) or init call runs the factory under a lock and stores the result in a volatile field.
 * Every later call returns the stored instance and ignores its arguments.
 */
package com.norvitix.android.orconnect.utils.singleton

/**
 SingletonHolder2<InstanceClass,Arg0Class,Arg1Class>

 # InstanceClass : instance class type
 # Arg0Class : init params.1 type
 # Arg1Class : init params.2 type

 The instance is created once, on the first call of init / getInstance(arg0, arg1).
 */
@Suppress("PropertyName")
open class SingletonHolder2<InstanceClass, Arg0Class, Arg1Class>(_constructor: (Arg0Class, Arg1Class) -> InstanceClass) {
    @Volatile
    private var instance: InstanceClass? = null
    private val instanceConstructor: (Arg0Class, Arg1Class) -> InstanceClass = _constructor

    fun getInstance(arg0: Arg0Class, arg1: Arg1Class): InstanceClass {
        var result = instance
        if (result == null) {
            synchronized(this) {
                result = instance
                if (result == null) {
                    result = instanceConstructor(arg0, arg1)
                    instance = result
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as InstanceClass
    }

    fun init(arg0: Arg0Class, arg1: Arg1Class) = getInstance(arg0, arg1)

    /**
     * The no-argument form never builds anything. Called before init, it throws
     * ExceptionInInitializerError instead of returning null, so init must run first.
     */
    fun getInstance() = instance ?: throw ExceptionInInitializerError("This class not yet initialized")
}
