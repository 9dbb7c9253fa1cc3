/*
 * Predicate that is true only when the step's a() equals START_AUTHENTICATE or AUTHENTICATE,
 * compared exactly and case-sensitively.
 */
package com.jallenex.centricloginauth.journey

import org.forgerock.android.auth.d_2

internal object AuthenticateStepFilter : (d_2) -> Boolean {
    override fun invoke(step: d_2): Boolean =
        step.a() == "START_AUTHENTICATE" || step.a() == "AUTHENTICATE"
}
