/*
 * Adapts a plain function to a LiveData Observer, forwarding each changed value to it.
 */
package com.jallenex.cxmobile.lrp.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Wrappers that delegate to the same function compare equal, and hashCode agrees, so lookups
     * by equality treat them as one observer.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false
    override fun hashCode(): Int = function.hashCode()
    override val functionDelegate: Function<*> get() = function
    override fun onChanged(value: Any?) = function.invoke(value)
}
