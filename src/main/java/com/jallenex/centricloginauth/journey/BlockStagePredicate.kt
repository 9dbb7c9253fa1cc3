/*
 * Stage predicate that never matches: invoke returns false for any node.
 */
package com.jallenex.centricloginauth.journey

import model.JourneyNode

internal object BlockStagePredicate : (JourneyNode) -> Boolean {
    override fun invoke(n: JourneyNode): Boolean = false
}
