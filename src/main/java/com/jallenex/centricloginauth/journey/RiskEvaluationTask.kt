/*
 * Suspending step that calls the protect callback with the journey's application and advances the
 * journey only if that call returns normally.
 */
package com.jallenex.centricloginauth.journey

import org.forgerock.android.auth.Logger
import org.forgerock.android.auth.PingOneProtectEvaluationCallback
import org.forgerock.android.auth.PingOneProtectEvaluationException

/** Runs the PingOne Protect evaluation, then continues the journey; failures are logged and reported. */
internal class RiskEvaluationTask(
    private val callback: PingOneProtectEvaluationCallback,
    private val journey: CxJourney
) {

    suspend fun evaluate() {
        try {
            callback.s(journey.application)
            // Continuing sits inside the try, so a failure while continuing is also reported
            // through onException.
            journey.continueJourney()
        } catch (e: PingOneProtectEvaluationException) {
            Logger.c(TAG, e, e.message)
            journey.onException(e)
        } catch (e: Exception) {
            Logger.c(TAG, e, e.message)
            journey.onException(e)
        }
    }

    companion object {
        private const val TAG = "PingOneRiskEvaluationCallback"
    }
}
