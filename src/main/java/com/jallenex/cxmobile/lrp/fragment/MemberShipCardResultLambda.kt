/*
 * Turns a membership-card fetch result into an applyMembershipCard call: success passes true with
 * the card, which may still be null, and failure passes false and null.
 */
package com.jallenex.cxmobile.lrp.fragment

import model.MembershipCard

internal class MemberShipCardResultLambda(private val memberShipCardResult: Result<MembershipCard?>, private val fragment: WelcomePageFragment) {
    operator fun invoke() {
        if (memberShipCardResult.isSuccess) {
            WelcomePageFragment.applyMembershipCard(fragment, true, memberShipCardResult.getOrNull())
        } else {
            WelcomePageFragment.applyMembershipCard(fragment, false, null)
        }
    }
}
