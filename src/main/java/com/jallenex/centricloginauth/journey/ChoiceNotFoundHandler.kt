/*
 * Node handler that reports a NodeCallbackNotFoundException for its stored choice to the journey
 * instead of throwing it.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.exception.NodeCallbackNotFoundException
import org.forgerock.android.auth.Node

/** Reports a missing ChoiceCallback for the given choice. */
internal class ChoiceNotFoundHandler(
    private val journey: CxJourney,
    private val choice: String
) : (Node) -> Unit {

    override fun invoke(node: Node) {
        reportMissingChoice(node)
    }

    fun reportMissingChoice(node: Node) {
        // The message names the choice, e.g. "ChoiceCallback: login" for choice "login".
        journey.onException(NodeCallbackNotFoundException("ChoiceCallback: " + choice, node.stage))
    }
}
