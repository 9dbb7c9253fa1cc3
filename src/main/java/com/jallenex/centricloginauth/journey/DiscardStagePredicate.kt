/*
 * Stage predicate that rejects every node by always returning false.
 */
package com.jallenex.centricloginauth.journey

import model.CxNode

internal object DiscardStagePredicate : (CxNode) -> Boolean {
    override fun invoke(n: CxNode): Boolean = false
}
