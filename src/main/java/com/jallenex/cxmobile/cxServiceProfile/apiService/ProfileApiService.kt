package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.ApiServiceCaller
import loyaltypass.LoyaltyPassRequest
import loyaltypass.LoyaltyPassResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import service.LrpServiceClient

/**
 * The welcome page's profile call: the member's loyalty pass for Google Wallet, from the sign-in
 * module's member service (LrpServiceClient's base URL) with the member's bearer token.
 */
object ProfileApiService {

    interface Api {
        @POST("lrp/v1/member/loyalty-pass")
        fun fetchLoyaltyPass(
            @Header("Authorization") authorization: String?,
            @Body body: LoyaltyPassRequest
        ): Call<LoyaltyPassResponse>
    }

    fun fetchLoyaltyPass(
        context: Context,
        token: String,
        request: LoyaltyPassRequest,
        callback: ApiServiceCaller.ApiServiceCallback<LoyaltyPassResponse>
    ) {
        ApiServiceCaller.enqueue(
            LrpServiceClient.create(Api::class.java).fetchLoyaltyPass(LrpServiceClient.bearer(token), request),
            callback
        )
    }
}
