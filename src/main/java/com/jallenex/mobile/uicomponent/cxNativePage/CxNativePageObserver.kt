/*
 * Adapts a one-argument function to a LiveData Observer; equality and hashing use the wrapped
 * function, so wrappers of one function compare equal.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.lifecycle.Observer

/**
 * 将函数适配为 LiveData 的 Observer
 */
internal class CxNativePageObserver(val function: Function1<Any?,Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
      function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is CxNativePageObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
