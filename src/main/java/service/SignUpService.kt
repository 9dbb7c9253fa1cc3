/*
 * The sign-up's own calls: a one-time code sent to the new member's mobile (POST
 * lrp/{version}/signup/otp) and the account created from the pages' answers with that code (POST
 * lrp/{version}/signup/members), through LrpServiceClient (setting lrp.api.url).
 */
package service

import callback.ApiCallback
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both calls go out without an Authorization header and with the version fixed at v1.
 * ConsentService.relay turns a 2xx answer into onSuccess and any other answer, or a lost call,
 * into onFailure, then calls onFinish after either.
 */
object SignUpService {

    /**
     * Gson's default settings leave null fields out of the JSON body, so a missing country code or
     * number is simply not sent.
     */
    data class OtpRequest(val mobileCountryCode: String?, val mobileNumber: String?)

    data class OtpResponse(val maskedMobile: String? = null)

    /**
     * Only otp and emailOptIn are non-null; the nullable answers are left out of the body when
     * null, as with OtpRequest.
     */
    data class SignUpRequest(
        val title: String?,
        val givenName: String?,
        val familyName: String?,
        val birthDate: String?,
        val email: String?,
        val emailOptIn: Boolean,
        val mobileCountryCode: String?,
        val mobileNumber: String?,
        val password: String?,
        val referralCode: String?,
        val otp: String
    )

    /**
     * Null when the answer carries no memberId.
     */
    data class SignUpResponse(val memberId: String? = null)

    interface Api {
        @POST("lrp/{version}/signup/otp")
        fun sendOtp(@Path("version") version: String, @Body body: OtpRequest): Call<OtpResponse>

        @POST("lrp/{version}/signup/members")
        fun createMember(@Path("version") version: String, @Body body: SignUpRequest): Call<SignUpResponse>
    }

    fun sendOtp(request: OtpRequest, callback: ApiCallback.ApiServiceCallback<OtpResponse>) {
        LrpServiceClient.create(Api::class.java).sendOtp("v1", request).enqueue(ConsentService.relay(callback))
    }

    fun createMember(request: SignUpRequest, callback: ApiCallback.ApiServiceCallback<SignUpResponse>) {
        LrpServiceClient.create(Api::class.java).createMember("v1", request).enqueue(ConsentService.relay(callback))
    }
}
