/*
 * Runs a nullable suspending click handler in a coroutine, setting a shared loading flag before
 * the call and clearing it after.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/*
* Invokes the suspending onClick lambda while isLoading is set
* */
private class LumiSuspendButtonLoadingAction(
    private val onClick: (suspend () -> Unit)?,
    private val isLoading: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    /**
     * With a null onClick the flag is still set and then cleared, with no suspension between the
     * two writes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        //start loading
        isLoading.value = true
        try {
            //call the function
            onClick?.invoke()
        } finally {
            //end loading
            isLoading.value = false
        }
    }
}
