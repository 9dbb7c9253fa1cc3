/*
 * Retrofit description of the member profile server's endpoints. ProfileServiceClient.api() builds
 * it against its base URL, and each method only creates a Call, which the caller then enqueues
 * (MemberProfileService) or executes on the IO dispatcher (TravelDocumentClient). Every method
 * takes the whole Authorization value, such as the "Bearer …" string from
 * ProfileServiceClient.userToken, and Retrofit leaves the header out when that value is null.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import cobrandcard.CobrandCardRequestBody
import cobrandcard.CobrandCardResponseDataModel
import com.google.gson.JsonObject
import loungepass.LoungePassesResponse
import model.LoungePassQrCodeRequest
import model.LoungePassQrCodeResponse
import request.ProfileRequest
import requests.EditTravelDocumentRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import travelerprofile.TravelerInformationResponse
import unnamed.ProfileResponse

/**
 * The member profile server's paths (under /profile/), each with the member's bearer token: the
 * account detail and the co-brand cards (by API version), the lounge passes with their QR codes,
 * the personal profile (local-language name, region of residence), the two-factor setting, and the travel documents
 * with the secure-flight data (emergency contact, known traveller and redress numbers).
 */
interface ProfileApi {
    /**
     * The version segment is inserted as given, so version "v2" calls
     * profile/v2/member/account-detail.
     */
    @POST("profile/{version}/member/account-detail")
    fun getAccountDetail(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body body: LrpMemberAccountDetailDataModel?
    ): Call<LrpMemberAccountDetail>

    @POST("profile/{version}/member/cobrand-card")
    fun getCobrandCard(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body body: CobrandCardRequestBody?
    ): Call<CobrandCardResponseDataModel>

    /**
     * Fixed at v1, unlike the account-detail, co-brand and personal-info calls, which take their
     * version from the caller.
     */
    @GET("profile/v1/member/lounge-passes")
    fun getLoungePasses(@Header("Authorization") authorization: String?): Call<LoungePassesResponse>

    @POST("profile/v1/member/lounge-passes/qr-codes")
    fun getLoungePassQrCodes(
        @Header("Authorization") authorization: String?,
        @Body body: LoungePassQrCodeRequest
    ): Call<LoungePassQrCodeResponse>

    /**
     * A PUT that sends the whole ProfileRequest and reads the answer as a typed ProfileResponse.
     */
    @PUT("profile/{version}/member/personal-info")
    fun updateProfile(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body body: ProfileRequest
    ): Call<ProfileResponse>

    @GET("profile/v1/member/travel-documents")
    fun getTravelDocuments(@Header("Authorization") authorization: String?): Call<TravelerInformationResponse>

    /**
     * Adding, editing and removing all send an EditTravelDocumentRequest and answer with a raw
     * JsonObject; only the HTTP method and the /remove path tell them apart.
     */
    @POST("profile/v1/member/travel-documents")
    fun addTravelDocument(@Header("Authorization") authorization: String?, @Body body: EditTravelDocumentRequest): Call<JsonObject>

    @PUT("profile/v1/member/travel-documents")
    fun editTravelDocument(@Header("Authorization") authorization: String?, @Body body: EditTravelDocumentRequest): Call<JsonObject>

    @POST("profile/v1/member/travel-documents/remove")
    fun removeTravelDocument(@Header("Authorization") authorization: String?, @Body body: EditTravelDocumentRequest): Call<JsonObject>

    /**
     * The two-factor setting is read and written as untyped JSON, so its fields are left to the
     * callers to build and read.
     */
    @GET("profile/v1/member/two-factor")
    fun getTwoFactor(@Header("Authorization") authorization: String?): Call<JsonObject>

    @PUT("profile/v1/member/two-factor")
    fun setTwoFactor(@Header("Authorization") authorization: String?, @Body body: JsonObject): Call<JsonObject>

    /**
     * section fills the last path segment; for example,
     * TravelDocumentClient.SECTION_REDRESS_NUMBER gives
     * profile/v1/member/secure-flight/redress-number.
     */
    @PUT("profile/v1/member/secure-flight/{section}")
    fun saveSecureFlight(
        @Header("Authorization") authorization: String?,
        @Path("section") section: String,
        @Body body: JsonObject
    ): Call<JsonObject>
}
