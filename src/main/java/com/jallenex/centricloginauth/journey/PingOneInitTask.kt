/*
 * Suspending step that calls the protect initialize callback with the journey's application and
 * continues the journey only when that call returns normally.
 */
package com.jallenex.centricloginauth.journey

import org.forgerock.android.auth.Logger
import org.forgerock.android.auth.PingOneProtectInitException
import org.forgerock.android.auth.PingOneProtectInitializeCallback

/** Initializes PingOne Protect, then continues the journey; failures are logged and reported. */
internal class PingOneInitTask(
    private val callback: PingOneProtectInitializeCallback,
    private val journey: CxJourney
) {

    suspend fun initialize() {
        try {
            callback.t(journey.application)
            // Reached only after the callback call succeeds; an exception thrown here is caught
            // below as well.
            journey.continueJourney()
        } catch (e: PingOneProtectInitException) {
            Logger.c(TAG, e, e.message)
            journey.onException(e)
        } catch (e: Exception) {
            Logger.c(TAG, e, e.message)
            journey.onException(e)
        }
    }

    companion object {
        private const val TAG = "PingOneInitException"
    }
}
