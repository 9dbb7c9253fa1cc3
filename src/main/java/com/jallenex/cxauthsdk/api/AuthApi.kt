/*
 * Declares the Retrofit calls of the auth gateway. Each method returns a Call that does nothing
 * until it is executed or enqueued, and the Retrofit instance's converter turns the bodies into
 * the response types. The three @Url methods take their full path at call time. The social pair
 * use fixed paths relative to the base URL and share one parameter list.
 */
package com.jallenex.cxauthsdk.api

import com.jallenex.cxauthsdk.token.NativeLoginResponse
import com.jallenex.cxauthsdk.token.OneTimeTokenRequest
import com.jallenex.cxauthsdk.token.OneTimeTokenResponse
import com.jallenex.cxauthsdk.token.RevokeTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The member auth gateway. The token, revoke and one-time-token paths come from the manifest
 * meta-data; the social requests answer with a 302 whose Location is the app's redirect URI.
 */
internal interface AuthApi {

    /**
     * Sends the username and password as form fields next to the grant type and client
     * credentials. The trace id travels as a header, not in the form.
     */
    @FormUrlEncoded
    @POST
    fun nativeLoginRequest(
        @Url tokenPath: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Header("trace-id") traceId: String,
        @Field("client_secret") clientSecret: String
    ): Call<NativeLoginResponse>

    /**
     * A form-encoded revoke call, in which token_type_hint tells the server which kind of token is
     * sent.
     */
    @FormUrlEncoded
    @POST
    fun revokeToken(
        @Url path: String,
        @Field("token") token: String,
        @Field("token_type_hint") tokenTypeHint: String,
        @Header("trace-id") traceId: String
    ): Call<RevokeTokenResponse>

    /**
     * Retrofit leaves null query values out of the URL, so access_token, auth_code, state and the
     * PKCE fields appear only when set. The extra map is appended as further query pairs.
     */
    @GET("mlc2/social/{code}/authorize")
    fun socialAuthRequest(
        @Path("code") code: String,
        @Query("access_token") accessToken: String?,
        @Query("auth_code") authCode: String?,
        @Query("response_type") responseType: String,
        @Query("scope") scope: String,
        @Query("client_id") clientId: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("code_challenge") codeChallenge: String?,
        @Query("code_challenge_method") codeChallengeMethod: String?,
        @Query("state") state: String?,
        @QueryMap extra: Map<String, String>
    ): Call<Any>

    /**
     * Takes the same parameters as the authorize call, sent to the profile path.
     */
    @GET("mlc2/social/{code}/profile")
    fun socialProfileRequest(
        @Path("code") code: String,
        @Query("access_token") accessToken: String?,
        @Query("auth_code") authCode: String?,
        @Query("response_type") responseType: String,
        @Query("scope") scope: String,
        @Query("client_id") clientId: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("code_challenge") codeChallenge: String?,
        @Query("code_challenge_method") codeChallengeMethod: String?,
        @Query("state") state: String?,
        @QueryMap extra: Map<String, String>
    ): Call<Any>

    /**
     * The converter serializes the request object into the POST body.
     */
    @POST
    fun getOneTimeToken(@Url path: String, @Body body: OneTimeTokenRequest): Call<OneTimeTokenResponse>
}
