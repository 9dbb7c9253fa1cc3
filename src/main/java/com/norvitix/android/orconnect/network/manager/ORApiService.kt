/*
 * The SDK's dining API, as ORApiManager builds it with Retrofit on the API domain: the member's
 * token (bind, refresh), the partner's third-party authorisation, the member profile, QR decode,
 * the business configuration, the special (SR1) POI list and the member's orders.
 */
package com.norvitix.android.orconnect.network.manager

import com.norvitix.android.orconnect.models.UserProfileModel
import com.norvitix.android.orconnect.models.internal.BizConfigModel
import com.norvitix.android.orconnect.models.internal.DeepLinkModel
import com.norvitix.android.orconnect.models.internal.OAuthModel
import com.norvitix.android.orconnect.models.internal.QRCodeRequestModel
import com.norvitix.android.orconnect.models.internal.Sr1PoiListModel
import com.norvitix.android.orconnect.models.internal.TakeAwayOrdersModel
import com.norvitix.android.orconnect.models.internal.ThirdPartyAuthModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ORApiService {

    /** Token endpoint: binds with an authorisation code, or refreshes with a refresh token. */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getUserOAuthToken(
        @Field("code") code: String?,
        @Field("account_type") accountType: String?,
        @Field("guest") guest: Int,
        @Field("grant_type") grantType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("device_id") deviceId: String?,
        @Field("refresh_token") refreshToken: String?
    ): Response<OAuthModel>

    /** Asks the partner for an authorisation code for the host app's member. */
    @FormUrlEncoded
    @POST("oauth/third-party")
    suspend fun performThirdPartyAuth(@Field("client_user_id") clientUserId: String?): Response<ThirdPartyAuthModel?>

    @GET("user/profile")
    suspend fun getUserProfile(): Response<UserProfileModel>

    @POST("qrcode/decode")
    suspend fun getQRDecode(@Body request: QRCodeRequestModel): Response<DeepLinkModel>

    @GET("config/biz")
    suspend fun getBizConfig(@Query("type") type: String): Response<BizConfigModel>

    @GET("poi/sr1")
    suspend fun getSR1PoiList(
        @QueryMap params: Map<String, String>,
        @Query("startAt") startAt: Int
    ): Response<Sr1PoiListModel>

    @GET("orders")
    suspend fun getMyOrders(
        @Query("size") size: Int,
        @QueryMap params: Map<String, String>
    ): Response<TakeAwayOrdersModel?>
}
