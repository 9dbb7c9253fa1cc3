/*
 * Runs a root check off the main thread, limits how long the main dispatcher's coroutine waits for
 * it, and passes a Boolean to the caller's callback; the returned Job lets the caller cancel the wait.
 */
package com.norvitix.android.orconnect.utils

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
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
        // launch a coroutine job on the main thread, which waits for the root check and calls back
        return CoroutineScope(Dispatchers.Main).launch {
            // set timeout for retrieving root checker result
            val isRooted = withTimeoutOrNull(ROOT_CHECK_TIMEOUT) {
                // The blocking check runs on the IO dispatcher, off the main thread; the timeout
                // ends the wait for it. Only a false result leads to a non-rooted callback.
                CoroutineScope(Dispatchers.IO).async { RootBeer(context).isRootedWithoutBusyBoxCheck() }.await()
            }

            // a timed-out check (null) is reported as rooted
            onRootCheck.invoke(isRooted != false)
        }
    }
}
