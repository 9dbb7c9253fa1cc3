/*
 * Node handler that reports a NodeCallbackNotFoundException for its stored choice to the journey
 * instead of throwing it.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.exception.NodeCallbackNotFoundException
import org.forgerock.android.auth.k0_2

/** Reports a missing ChoiceCallback for the given choice. */
internal class ChoiceNotFoundHandler(
    private val journey: CxJourney,
    private val choice: String
) : (k0_2) -> Unit {

    override fun invoke(node: k0_2) {
        reportMissingChoice(node)
    }

    fun reportMissingChoice(node: k0_2) {
        // The message names the choice, e.g. "ChoiceCallback: login" for choice "login".
        journey.onException(NodeCallbackNotFoundException("ChoiceCallback: " + choice, node.c()))
    }
}
