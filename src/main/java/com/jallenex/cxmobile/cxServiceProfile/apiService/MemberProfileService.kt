package com.jallenex.cxmobile.cxServiceProfile.apiService

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import apicallback.ApiCallback
import android.content.Context
import cobrandcard.CobrandCardRequestBody
import cobrandcard.CobrandCardResponseDataModel

/**
 * The member profile calls over the profile server's ProfileApi. The account detail goes with the
 * token the caller hands in; the co-brand cards go with the signed-in member's token.
 */
object MemberProfileService : MemberProfileApi {
    override fun getAccountDetail(
        context: Context,
        version: String,
        accessToken: String?,
        body: LrpMemberAccountDetailDataModel?,
        callback: ApiCallback.ApiServiceCallback<LrpMemberAccountDetail>
    ) {
        ApiCallback(callback).enqueue(ProfileServiceClient.api().getAccountDetail(version, accessToken, body))
    }

    override fun getCobrandCard(
        context: Context,
        version: String,
        body: CobrandCardRequestBody?,
        callback: ApiCallback.ApiServiceCallback<CobrandCardResponseDataModel>
    ) {
        ApiCallback(callback).enqueue(
            ProfileServiceClient.api().getCobrandCard(version, ProfileServiceClient.userToken(context), body)
        )
    }
}
