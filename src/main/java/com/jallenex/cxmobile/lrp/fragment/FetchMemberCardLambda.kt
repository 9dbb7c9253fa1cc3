/*
 * Fetches membership card info for the current session, capturing any exception as a failed
 * Result.
 */
package com.jallenex.cxmobile.lrp.fragment

import com.jallenex.centricloginauth.handler.SessionHandler
import model.MembershipCard

internal class FetchMemberCardLambda(private val fragment: WelcomePageFragment) {
    suspend operator fun invoke(): Result<MembershipCard> = kotlin.runCatching {
        val tokenInfo = SessionHandler.getTokenInfo()
        // A missing token info or user name is passed as an empty string instead of stopping the
        // call.
        WelcomePageFragment.getMembershipCardInfo(fragment, tokenInfo?.e().orEmpty(), fragment.getUserName().orEmpty())
    }
}
