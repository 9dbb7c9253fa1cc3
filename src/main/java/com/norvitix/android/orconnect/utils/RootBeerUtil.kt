/*
 * Runs a root check in a coroutine on the main dispatcher, limits how long it may take, and passes
 * a Boolean to the caller's callback; the returned Job lets the caller cancel the check.
 */
package com.norvitix.android.orconnect.utils

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object RootBeerUtil {

    /**
     * Milliseconds given to withTimeoutOrNull; once they run out, the block yields null instead of
     * a result.
     */
    const val ROOT_CHECK_TIMEOUT = 5000L

    /**
     * Check whether device has root access, exclude busy box check.
     */
    @JvmStatic
    @JvmOverloads
    fun isRootedWithoutBusyBoxCheck(context: Context, onRootCheck: (Boolean) -> Unit): Job {
        // launch a coroutine job and perform root check on main thread
        return CoroutineScope(Dispatchers.Main).launch {
            // set timeout for retrieving root checker result
            val isRooted = withTimeoutOrNull(ROOT_CHECK_TIMEOUT) {
                // Runs on the main thread because the scope uses Dispatchers.Main; only a false
                // result leads to a non-rooted callback.
                RootBeer(context).isRootedWithoutBusyBoxCheck()
            }

            // a timed-out check (null) is reported as rooted
            onRootCheck.invoke(isRooted != false)
        }
    }
}
