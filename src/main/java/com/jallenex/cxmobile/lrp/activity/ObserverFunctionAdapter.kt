/*
 * Wraps a one-argument function as an androidx Observer, passing each changed value straight to
 * it.
 */
package com.jallenex.cxmobile.lrp.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped function, so a fresh adapter around the same function
     * equals an existing one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped function, keeping equal adapters' hash codes equal.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
