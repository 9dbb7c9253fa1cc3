/*
 * Stage predicate that returns false for every node it is given.
 */
package com.jallenex.centricloginauth.journey

import model.JourneyNode

internal object IgnoreStagePredicate : (JourneyNode) -> Boolean {
    override fun invoke(n: JourneyNode): Boolean = false
}
