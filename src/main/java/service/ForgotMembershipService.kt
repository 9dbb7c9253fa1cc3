/*
 * The forgotten membership number request (POST lrp/v1/member/membership-number/recovery): the
 * member service looks for the account with the given family name, e-mail address and date of
 * birth and sends its number to that address. No one is signed in, so no token goes along.
 */
package service

import android.content.Context
import callback.ApiCallback
import request.ForgotMembershipRequest
import response.ForgotMembershipResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

object ForgotMembershipService {

    interface Api {
        @POST("lrp/v1/member/membership-number/recovery")
        fun recover(@Body body: ForgotMembershipRequest): Call<ForgotMembershipResponse>
    }

    fun recover(context: Context, request: ForgotMembershipRequest, callback: ApiCallback.ApiServiceCallback<ForgotMembershipResponse>) {
        LrpServiceClient.create(Api::class.java).recover(request).enqueue(ConsentService.relay(callback))
    }
}
