/*
 * Lets a plain function act as a LiveData observer, passing each new value to it unchanged.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.lifecycle.Observer

internal class ConsentObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Adapters wrapping the same function are treated as the same observer
    override fun equals(other: Any?): Boolean =
        other is ConsentObserverAdapter && function == other.function

    /**
     * Matches equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
