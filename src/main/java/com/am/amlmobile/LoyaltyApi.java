/*
 * Declares Retrofit requests for member profile, redemption, accrual, password, social-linking and
 * missing-miles services. No method has a path template: each takes its full endpoint through
 * @Url, and a relative value is resolved against the base URL. Signed-in requests send the token
 * string verbatim in the Authorization header. The reset and recovery requests instead send an
 * AMS-EncryptedKey header with encrypted query data. Asynchronous forms return RxJava 1
 * rx.Observable, unlike the RxJava 2 requests in ContentApi.
 */
package com.am.amlmobile;

import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.login.models.LoginResult;
import com.am.amlmobile.login.models.UserPreferences;
import com.am.amlmobile.models.AirlineListResponse;
import com.am.amlmobile.models.AirportListResponse;
import com.am.amlmobile.models.CabinClassResponse;
import com.am.amlmobile.models.DestinationResponse;
import com.am.amlmobile.models.FlightAwardResponse;
import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.models.TripTypeResponse;
import com.am.amlmobile.mlc2.model.SocialLinkRequest;
import com.am.amlmobile.mlc2.model.SocialLinkResponse;
import com.am.amlmobile.mlc2.model.SocialLinkage;
import com.am.amlmobile.mlc2.model.SocialLinkagesResponse;
import com.am.amlmobile.profile.models.ClaimStatus;
import com.am.amlmobile.profile.models.MemberTransaction;
import com.am.amlmobile.profile.models.MilesAccountInfo;
import com.am.amlmobile.tools.airlineearncalculator.models.AECCabinClassResult;
import com.am.amlmobile.tools.claimmissingmiles.submission.ClaimMissingMilesResponse;

import rx.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoyaltyApi {
    /**
     * amlProfile and getProfile build the same request, one returning a Call and the other an
     * Observable. Retrofit leaves out a null category or a null header value.
     */
    @GET
    Call<ProfileResponse> amlProfile(@Url String url, @Header("Authorization") String accessToken,
                                     @Query("category") String category);

    @GET
    Observable<ProfileResponse> getProfile(@Url String url, @Header("Authorization") String accessToken,
                                    @Query("category") String category);

    /**
     * The redemption and accrual lookups send no token, so the URL alone selects the data.
     */
    @GET
    Call<TripTypeResponse> getRedemptionTripType(@Url String url);

    @GET
    Observable<AirportListResponse> getRedemptionOriginList(@Url String url);

    @GET
    Observable<AirportListResponse> getRedemptionDestinationList(@Url String url);

    @GET
    Call<AirlineListResponse> getRedemptionAirlineList(@Url String url);

    /**
     * Each query value is sent as given, and Retrofit omits any value that is null. Passing null
     * therefore drops a filter such as maxMilesSpent from the request.
     */
    @GET
    Observable<DestinationResponse> getRedemptionPackageList(@Url String url,
                                                      @Header("Authorization") String accessToken,
                                                      @Query("searchType") String searchType,
                                                      @Query("numberOfPassengers")
                                                                  String numberOfPassengers,
                                                      @Query("origin") String origin,
                                                      @Query("departureDate") String departureDate,
                                                      @Query("returnDate") String returnDate,
                                                      @Query("cabinClass") String cabinClass,
                                                      @Query("rtowIndicator") String rtowIndicator,
                                                      @Query("maxMilesSpent")
                                                            String maxMilesSpent,
                                                      @Query("merchandiseClass")
                                                            String merchandiseClass);

    /**
     * itenerorigins is the literal query name sent on the wire; changing the annotation string
     * changes the request the server receives.
     */
    @GET
    Call<FlightAwardResponse> getFlightAwardFinderResult(@Url String url,
                                                         @Header("Authorization") String accessToken,
                                                         @Query("itenerorigins") String itenerorigins,
                                                         @Query("destinations") String destinations,
                                                         @Query("airlines") String airlines,
                                                         @Query("tripType") String tripType);

    /**
     * The body is returned raw and unconverted, so the caller reads the response itself and closes
     * it.
     */
    @GET
    Call<ResponseBody> getGooglePayJWTCall(@Url String url, @Header("Authorization") String accessToken);

    /**
     * The Call and Observable forms share identical parameters, and numberOfRecords is a string,
     * so the caller formats any limit.
     */
    @GET
    Call<MemberTransaction> getMemberTransactionCall(@Url String url,
                                                     @Header("Authorization") String accessToken,
                                                     @Query("startDate") String startDate,
                                                     @Query("endDate") String endDate,
                                                     @Query("numberOfRecords") String numberOfRecords);

    @GET
    Observable<MemberTransaction>
    getMemberTransactionObservable(@Url String url,
                                   @Header("Authorization") String accessToken,
                                   @Query("startDate") String startDate,
                                   @Query("endDate") String endDate,
                                   @Query("numberOfRecords") String numberOfRecords);

    @GET
    Call<MilesAccountInfo> getAccountBalanceOverview(@Url String url,
                                                     @Header("Authorization") String accessToken);

    /**
     * Cabin classes and the calculator are both keyed by a departure date sent as a query string,
     * and the server receives whatever date format the caller writes.
     */
    @GET
    Call<CabinClassResponse> getAccrualCabinClassList(@Url String url,
                                                      @Query("departureDate") String departureDate);

    @GET
    Observable<AirportListResponse> getAccrualOriginList(@Url String url);

    @GET
    Observable<AirportListResponse> getAccrualDestinationList(@Url String url);

    @GET
    Call<AECCabinClassResult> getAccrualCalculator(@Url String url,
                                                   @Query("departureDate") String dateOfDeparture);

    /**
     * This GET sends its encrypted payload in the data query parameter, which Retrofit escapes,
     * and the key in a custom header. The response is parsed as ErrorResponse; forgotAcc follows
     * the same shape.
     */
    @GET
    Call<ErrorResponse> resetPassword(@Url String url,
                                      @Header("AMS-EncryptedKey") String key, @Query("data") String encryptedData);

    @GET
    Call<ErrorResponse> forgotAcc(@Url String url,
                                  @Header("AMS-EncryptedKey") String key, @Query("data") String encryptedData);

    @GET
    Call<SocialLinkagesResponse> getSocialAccountStatus(@Url String url, @Header("Authorization") String accessToken);

    /**
     * The static Connection and Content-Type headers are added to every call alongside the dynamic
     * Authorization header. The RequestBody is passed through as-is, so it must already hold
     * serialised JSON.
     */
    @Headers({
            "Connection: keep-alive",
            "Content-Type: application/json"
    })
    @retrofit2.http.POST
    Call<SocialLinkage> linkSocialAccount(@Url String url, @Header("Authorization") String accessToken,
                                          @Body RequestBody body);

    @Headers({
            "Connection: keep-alive",
            "Content-Type: application/json"
    })
    @HTTP(method = "DELETE", hasBody = true)
    Call<SocialLinkResponse> delinkSocialAccount(@Url String url, @Header("Authorization") String accessToken,
                                                 @Body SocialLinkRequest socialLinkRequest);

    @Headers({
            "Connection: keep-alive",
            "Content-Type: application/json"
    })
    @retrofit2.http.POST
    Call<ClaimMissingMilesResponse> submitAccrualClaim(@Url String url,
                                                       @Header("Authorization") String accessToken,
                                                       @Body RequestBody body);

    @Headers({
            "Connection: keep-alive",
            "Content-Type: application/json"
    })
    @retrofit2.http.POST
    Call<ClaimMissingMilesResponse> confirmClaimMissingMiles(@Header("Authorization") String accessToken,
                                                             @Header("AMS-EncryptedKey") String key,
                                                             @Url String url,
                                                             @Body RequestBody claimMissingMilesRequest);

    /**
     * This uses the same date-range query as the transaction requests, but is offered only as an
     * Observable.
     */
    @GET
    Observable<ClaimStatus> getClaimMissingMilesStatus(@Url String url,
                                                @Header("Authorization") String accessToken,
                                                @Query("startDate") String startDate,
                                                @Query("endDate") String endDate,
                                                @Query("numberOfRecords") String numberOfRecords);

    /**
     * UserPreferences is serialised by the converter as the JSON body, and the reply is parsed as
     * LoginResult.
     */
    @Headers({
            "Connection: keep-alive",
            "Content-Type: application/json"
    })
    @retrofit2.http.POST
    Call<LoginResult> sendLinkageNotification(
            @Url String url,
            @Header("Authorization") String accessToken,
            @Body UserPreferences userPreferences);
}
