package com.am.amlmobile.util;

import com.am.amlmobile.AuthApi;
import com.am.amlmobile.ContentApi;
import com.am.amlmobile.LoyaltyApi;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.di.BaseNetworkModule;
import com.am.amlmobile.faf.model.AwardResponse;
import com.am.amlmobile.faf.model.Flight;
import com.am.amlmobile.faf.model.SelectedFlightAwardParams;
import com.am.amlmobile.pillars.finance.models.CardDetailsResponse;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.pillars.finance.models.FinanceBrandResponse;
import com.am.amlmobile.login.models.ApiResponse;
import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.pillars.models.DiningPartnerResult;
import com.am.amlmobile.models.RegionList;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.travel.models.TravelPartner;

import org.apache.commons.lang3.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The static client of the oldest screens: the same content and member services that the
 * injected clients (MainApiService, LoyaltyService) call, built once on the content host (or the
 * server that the aml.api.baseUrl setting names), plus plain pages fetched by their address.
 */
public final class ApiClient {

    /** Pages read as they are (the web pages behind the settings' links, a pillar's page). */
    interface PageApi {
        @GET
        Call<ResponseBody> getPage(@Url String url);
    }

    /**
     * The member API's encrypted requests as the older login screens read their answer: the
     * encrypted query string as "data", its key in the AMS-EncryptedKey header.
     */
    interface EncryptedRequestApi {
        @GET
        Call<ApiResponse> send(@Url String url, @Header("AMS-EncryptedKey") String key, @Query("data") String encryptedData);
    }

    private static Retrofit retrofit;

    private ApiClient() {
    }

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BaseNetworkModule.API_BASE_URL, "https://www.loyalty.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static ContentApi content() {
        return retrofit().create(ContentApi.class);
    }

    public static void fetchRegions(Callback<RegionList> callback, String languageCode) {
        content().getRegionList(languageCode, "-v3").enqueue(callback);
    }

    public static void getPartnerDetails(Callback<DiningRetailPartner> callback, String brandId, String version,
                                         String languageCode, String countryCode) {
        content().getDiningRetailPartnerDetails(StringUtils.removeStart(brandId, "/"), version, countryCode).enqueue(callback);
    }

    public static void fetchPartnerDetails(Callback<TravelPartner> callback, String partnerId) {
        content().getTravelPartnerDetails(StringUtils.removeStart(partnerId, "/"), "-v3").enqueue(callback);
    }

    /** Walking time from origin to destination ("lat,lng" each), with texts in the language given. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void getWalkingTime(Callback callback, String languageCode, String origin, String destination) {
        NetworkHelper.getApi().getWalkingTime(languageCode, "walking", origin, destination).enqueue(callback);
    }

    /** The member's profile with the sections named in category (comma-separated). */
    public static void getProfile(String memberId, String accessToken, String category,
                                  Callback<ProfileResponse> callback) throws UnsupportedEncodingException {
        String url;
        try {
            url = UrlBuilder.getProfileUrl(memberId);
        } catch (com.am.amlmobile.exceptions.DataPowerException e) {
            callback.onFailure(null, e);
            return;
        }
        retrofit().create(LoyaltyApi.class).amlProfile(url, accessToken, category).enqueue(callback);
    }

    public static void getHtmlContent(Callback<ResponseBody> callback, String url) {
        retrofit().create(PageApi.class).getPage(url).enqueue(callback);
    }

    public static void getTermsAndConditions(Callback<ResponseBody> callback, String languageCode) {
        getHtmlContent(callback, UrlBuilder.getTermsUrl(languageCode));
    }

    public static void getPrivacyPolicy(Callback<ResponseBody> callback, String languageCode) {
        getHtmlContent(callback, UrlBuilder.getPrivacyPolicyUrl(languageCode));
    }

    public static void getDisclaimer(Callback<ResponseBody> callback, String languageCode) {
        getHtmlContent(callback, UrlBuilder.getDisclaimerUrl(languageCode));
    }

    /**
     * The gateway's verdict in its X-Backside-Transport header ("OK OK" when the backend answered):
     * null when it passed or the header is absent, else an error carrying the header.
     */
    public static ResponseError parseError(String backsideTransport) {
        if (backsideTransport == null || backsideTransport.trim().startsWith("OK")) {
            return null;
        }
        return new ResponseError("BACKSIDE_TRANSPORT", backsideTransport.trim());
    }

    /** Looks up the membership number for the encrypted contact details (forgot account). */
    public static void forgotAccount(Callback<ApiResponse> callback, String payload, String key) {
        String url;
        try {
            url = UrlBuilder.getForgotAccountUrl();
        } catch (com.am.amlmobile.exceptions.DataPowerException e) {
            callback.onFailure(null, e);
            return;
        }
        retrofit().create(EncryptedRequestApi.class).send(url, key, payload).enqueue(callback);
    }

    /** Asks for a PIN reset for the member with the encrypted contact details. */
    public static void resetPassword(Callback<ApiResponse> callback, String payload, String memberId, String key)
            throws UnsupportedEncodingException {
        String url;
        try {
            url = UrlBuilder.getResetPasswordUrl(memberId);
        } catch (com.am.amlmobile.exceptions.DataPowerException e) {
            callback.onFailure(null, e);
            return;
        }
        retrofit().create(EncryptedRequestApi.class).send(url, key, payload).enqueue(callback);
    }

    /** The mass PIN reset's request for a reset link: the same request as resetPassword. */
    public static void requestResetPinLink(Callback<ApiResponse> callback, String payload, String membershipNumber, String key)
            throws UnsupportedEncodingException {
        resetPassword(callback, payload, membershipNumber, key);
    }

    /**
     * The password grant of the DataPower gateway with the password already encrypted
     * (IV + ciphertext) and its AES key encrypted for the gateway.
     */
    public static void login(Callback<com.am.amlmobile.login.models.LoginResponse> callback, String username,
                             String encryptedPassword, String encryptedKey) {
        String url;
        try {
            url = UrlBuilder.getLoginUrl();
        } catch (com.am.amlmobile.exceptions.DataPowerException e) {
            callback.onFailure(null, e);
            return;
        }
        retrofit().create(AuthApi.class).getToken(url, encryptedKey, username, encryptedPassword,
                "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", "EN", "password").enqueue(callback);
    }

    /**
     * A page of a dining or retail category's partners. The older screen passes the cuisine and
     * location parts with their leading dots; the path supplies its own. The older screen passes the
     * member's token, which the content list doesn't take: the path names the app's language.
     */
    public static void fetchDiningRetailPartners(Callback<DiningPartnerResult> callback, String userToken,
                                                 String category, String offset, String cuisines, String location) {
        String languageCode = com.am.amlmobile.preferences.AppPreferences.getCurrentLanguage(com.am.amlmobile.AMLApplication.instance()).getCode();
        content().getDiningRetailPartnerList(languageCode, "-v3", category, offset,
                StringUtils.removeStart(cuisines, "."), StringUtils.removeStart(location, ".")).enqueue(callback);
    }

    /** The kill switch of the app's Android version for the language (maintenance window, updates). */
    public static void getKillSwitch(Callback<com.am.amlmobile.models.KillSwitch> callback, String languageCode) {
        content().getKillSwitch(languageCode).enqueue(callback);
    }

    // ---- the finance pillar and the older award searches ----

    /**
     * The finance pillar's documents on the content host: the brand list with its featured cards,
     * one brand, and one card's details (named by the card's title).
     */
    interface FinanceApi {
        @GET("content/finance/brands{filter}.{region}.json")
        Call<FinanceBrandResponse> getFinanceBrands(@Path("filter") String filter, @Path("region") String region,
                                                    @Query("userId") String userId);

        @GET("content/finance/brand-details.{brandId}{filter}{region}.json")
        Call<FinanceBrand> getFinanceBrandDetail(@Path("brandId") String brandId, @Path("filter") String filter,
                                                 @Path("region") String region);

        @GET("content/finance/card-details.json")
        Call<CardDetailsResponse> getCardDetails(@Query("title") String title);
    }

    /** The member API's award search of the older award finder and search by miles. */
    interface AwardApi {
        @GET
        Call<AwardResponse> searchAwards(@Url String url, @Header("Authorization") String accessToken,
                                         @Query("awardType") String awardType, @Query("tripType") String tripType,
                                         @Query("fareClasses") String fareClasses, @Query("origin") String origin,
                                         @Query("destination") String destination, @Query("airlines") String airlines,
                                         @Query("cabinClass") String cabinClass, @Query("carrier") String carrier);
    }

    /**
     * The finance brands of the region (filterSuffix ".all" for every brand; regionSuffix the region
     * code), delivered to the subscriber on the main thread; a failed answer is an error.
     */
    public static void getFinanceBrands(Subscriber<FinanceBrandResponse> subscriber, String userId,
                                        String filterSuffix, String regionSuffix) {
        final Call<FinanceBrandResponse> call = retrofit().create(FinanceApi.class)
                .getFinanceBrands(filterSuffix, regionSuffix, userId);
        Observable.fromCallable(new Callable<FinanceBrandResponse>() {
            @Override
            public FinanceBrandResponse call() throws Exception {
                Response<FinanceBrandResponse> response = call.execute();
                if (!response.isSuccessful() || response.body() == null) {
                    throw new HttpException(response);
                }
                return response.body();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /** One finance brand with its cards; regionSuffix carries its leading dot (".HK"). */
    public static void getFinanceBrandDetail(Callback<FinanceBrand> callback, String brandId, String filterSuffix,
                                             String regionSuffix) {
        retrofit().create(FinanceApi.class).getFinanceBrandDetail(brandId, filterSuffix, regionSuffix).enqueue(callback);
    }

    /** The details document of the card with the title given. */
    public static void getCardDetails(Callback<CardDetailsResponse> callback, String title) {
        retrofit().create(FinanceApi.class).getCardDetails(title).enqueue(callback);
    }

    /** The awards for the chosen flights, of every carrier. */
    public static Call<AwardResponse> searchAwards(Callback<AwardResponse> callback, String memberId, String accessToken,
                                                   SelectedFlightAwardParams params) throws UnsupportedEncodingException {
        return searchAwardsByCarrier(callback, memberId, accessToken, params, null);
    }

    /**
     * The awards for the chosen flights (their first origin and destination, every airline named)
     * of one carrier ("CPA", "HDA"), under the member; the call is returned so it can be cancelled.
     */
    public static Call<AwardResponse> searchAwardsByCarrier(Callback<AwardResponse> callback, String memberId,
                                                            String accessToken, SelectedFlightAwardParams params,
                                                            String carrier) throws UnsupportedEncodingException {
        String url = "amskong/award-search/" + URLEncoder.encode(String.valueOf(memberId), "utf8");
        String origin = null;
        String destination = null;
        Set<String> airlines = new LinkedHashSet<>();
        for (Flight flight : params.getFlights()) {
            if (origin == null) {
                origin = flight.getOriginCode();
                destination = flight.getDestinationCode();
            }
            if (flight.getAirline() != null && flight.getAirline().getCode() != null) {
                airlines.add(flight.getAirline().getCode());
            }
        }
        Call<AwardResponse> call = retrofit().create(AwardApi.class).searchAwards(url, accessToken, params.getAwardType(),
                params.isRoundTrip() ? "RT" : "OW", params.getFareClassString(), origin, destination,
                StringUtils.join(airlines, ","), params.getCabinClass(), carrier);
        call.enqueue(callback);
        return call;
    }
}
