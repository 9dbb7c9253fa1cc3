/*
 * Stage predicate constant: every node yields false, whatever its stage.
 */
package com.jallenex.centricloginauth.journey

import model.CxNode

internal object HoldStagePredicate : (CxNode) -> Boolean {
    override fun invoke(n: CxNode): Boolean = false
}
