/*
 * Stage predicate constant: every node yields false, whatever its stage.
 */
package com.jallenex.centricloginauth.journey

import model.JourneyNode

internal object HoldStagePredicate : (JourneyNode) -> Boolean {
    override fun invoke(n: JourneyNode): Boolean = false
}
