/*
 * Stage predicate that never matches: invoke returns false for any node.
 */
package com.jallenex.centricloginauth.journey

import model.CxNode

internal object BlockStagePredicate : (CxNode) -> Boolean {
    override fun invoke(n: CxNode): Boolean = false
}
