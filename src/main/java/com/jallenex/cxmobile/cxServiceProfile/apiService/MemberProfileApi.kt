/*
 * Declares two asynchronous member-profile requests whose results arrive through the given
 * ApiCallback.ApiServiceCallback rather than a return value; MemberProfileService implements them
 * over ProfileApi.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import apicallback.ApiCallback
import android.content.Context
import cobrandcard.CobrandCardRequestBody
import cobrandcard.CobrandCardResponseDataModel

/** The member profile calls that the profile data providers make. */
interface MemberProfileApi {
    fun getAccountDetail(
        context: Context,
        version: String,
        accessToken: String?,
        body: LrpMemberAccountDetailDataModel?,
        callback: ApiCallback.ApiServiceCallback<LrpMemberAccountDetail>
    )

    /**
     * Takes no token: the implementation adds the signed-in member's bearer header itself, whereas
     * getAccountDetail sends the accessToken it is given.
     */
    fun getCobrandCard(
        context: Context,
        version: String,
        body: CobrandCardRequestBody?,
        callback: ApiCallback.ApiServiceCallback<CobrandCardResponseDataModel>
    )
}
