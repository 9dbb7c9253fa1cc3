/*
 * Stage predicate that rejects every node by always returning false.
 */
package com.jallenex.centricloginauth.journey

import model.JourneyNode

internal object DiscardStagePredicate : (JourneyNode) -> Boolean {
    override fun invoke(n: JourneyNode): Boolean = false
}
