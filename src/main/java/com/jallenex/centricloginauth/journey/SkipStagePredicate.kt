/*
 * Stage predicate that matches no node; invoke always returns false.
 */
package com.jallenex.centricloginauth.journey

import model.CxNode

internal object SkipStagePredicate : (CxNode) -> Boolean {
    override fun invoke(n: CxNode): Boolean = false
}
