/*
 * Stage predicate that matches no node; invoke always returns false.
 */
package com.jallenex.centricloginauth.journey

import model.JourneyNode

internal object SkipStagePredicate : (JourneyNode) -> Boolean {
    override fun invoke(n: JourneyNode): Boolean = false
}
