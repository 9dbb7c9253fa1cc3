/*
 * Node handler that ignores the node it receives and restarts the whole journey on every
 * invocation.
 */
package com.jallenex.centricloginauth.journey

import org.forgerock.android.auth.k0_2

/**
 * Flow node handler that restarts the journey.
 */
internal class NodeRestartHandler(private val journey: CxJourney) : (k0_2) -> Unit {

    override fun invoke(node: k0_2) {
        restartJourney(node)
    }

    fun restartJourney(node: k0_2) {
        journey.restart()
    }
}
