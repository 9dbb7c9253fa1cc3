/*
 * The member account service of the sign-in module: the password check before an account is
 * deleted (POST lrp/{version}/account/verify-password). With withMemberToken, the member's bearer
 * token goes along (the one handed in, or the signed-in member's); the check otherwise rests on the
 * journey steps that the request names.
 */
package service

import android.content.Context
import callback.ApiCallback
import request.VerifyPasswordRequest
import response.VerifyPasswordResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

object AccountApiService {

    interface Api {
        @POST("lrp/{version}/account/verify-password")
        fun verifyPassword(
            @Path("version") version: String,
            @Header("Authorization") authorization: String?,
            @Body body: VerifyPasswordRequest
        ): Call<VerifyPasswordResponse?>
    }

    fun verifyPassword(
        context: Context,
        request: VerifyPasswordRequest,
        version: String,
        accessToken: String,
        callback: ApiCallback.ApiServiceCallback<VerifyPasswordResponse?>,
        withMemberToken: Boolean
    ) {
        LrpServiceClient.create(Api::class.java)
            .verifyPassword(version, if (withMemberToken) LrpServiceClient.bearer(accessToken) else null, request)
            .enqueue(ConsentService.relay(callback))
    }
}
