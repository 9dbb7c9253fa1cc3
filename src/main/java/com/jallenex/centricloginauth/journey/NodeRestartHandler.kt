/*
 * Node handler that ignores the node it receives and restarts the whole journey on every
 * invocation.
 */
package com.jallenex.centricloginauth.journey

import org.forgerock.android.auth.Node

/**
 * Flow node handler that restarts the journey.
 */
internal class NodeRestartHandler(private val journey: CxJourney) : (Node) -> Unit {

    override fun invoke(node: Node) {
        restartJourney(node)
    }

    fun restartJourney(node: Node) {
        journey.restart()
    }
}
