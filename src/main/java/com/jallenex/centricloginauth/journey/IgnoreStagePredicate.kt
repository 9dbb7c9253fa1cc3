/*
 * Stage predicate that returns false for every node it is given.
 */
package com.jallenex.centricloginauth.journey

import model.CxNode

internal object IgnoreStagePredicate : (CxNode) -> Boolean {
    override fun invoke(n: CxNode): Boolean = false
}
