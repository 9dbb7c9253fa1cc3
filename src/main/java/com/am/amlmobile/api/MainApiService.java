/*
 * Wraps the ContentApi endpoints so that screens get content, partners, promotions, branches and
 * settings without building requests themselves. Each method adds the fixed arguments the
 * endpoints expect, such as version strings like "-v3" or "-v5" and category names, and trims a
 * leading "/" from ids. Results come back in three ways: Retrofit calls enqueued with the caller's
 * Callback; RxJava 2 Observables that run on a new thread and emit on the main thread; and RxJava
 * 1 zips that combine two requests and subscribe the caller's Subscriber.
 */
package com.am.amlmobile.api;

import android.text.TextUtils;

import com.am.amlmobile.ContentApi;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.alertmessages.model.LatestNewsList;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.earncategories.models.EarnCategories;
import com.am.amlmobile.locationselector.models.LocationSelectorRegionList;
import com.am.amlmobile.models.AirportData;
import com.am.amlmobile.models.Branches;
import com.am.amlmobile.models.FinanceTip;
import com.am.amlmobile.models.InspireMeResponse;
import com.am.amlmobile.models.KillSwitch;
import com.am.amlmobile.models.OfferInspireme;
import com.am.amlmobile.models.RegionList;
import com.am.amlmobile.nearme.models.NearMeBranchList;
import com.am.amlmobile.partnerlist.CommonPartnerList;
import com.am.amlmobile.pillars.air.model.response.AirPartnerDetailResponse;
import com.am.amlmobile.pillars.air.partners.AirPartnerListResponse;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.pillars.common.models.EarnOfferDetails;
import com.am.amlmobile.pillars.hotel.models.HotelBrandList;
import com.am.amlmobile.pillars.hotel.models.HotelHomeData;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.pillars.hotel.models.TopAndRandomHotelGroups;
import com.am.amlmobile.pillars.models.DiningCountResponse;
import com.am.amlmobile.pillars.models.DiningPartnerResult;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.models.Subcategories;
import com.am.amlmobile.pillars.travel.models.TravelHomeData;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelPartnerList;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.pillars.travel.models.TravelProductFeed;
import com.am.amlmobile.profile.expirypolicy.model.ActivationDateResponse;
import com.am.amlmobile.profile.expirypolicy.model.FaqListResponse;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.FeaturedPromotionList;
import com.am.amlmobile.promotion.home.apimodel.PromotionList;
import com.am.amlmobile.share.SharingTemplate;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import rx.functions.Func2;

import kotlin.Pair;
import kotlin.Triple;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps no state besides the injected api. Every method returns as soon as it has started or
 * described its request.
 */
public class MainApiService extends BaseApiService
{
    private final ContentApi api;

    public MainApiService(ContentApi contentApi)
    {
        api = contentApi;
    }

    public void getBranches(Callback<Branches> callback, String locale)
    {
        api.getBranches(locale, "-v5").enqueue(callback);
    }

    public void getDiningRetailPartnerList(Callback<DiningPartnerResult> callback, String locale, String token, String eliteLevel, String interests, String userId)
    {
        api.getDiningRetailPartnerList(locale, "-v3", token, eliteLevel, interests, userId).enqueue(callback);
    }

    public void getDiningPartnerCount(Callback<DiningCountResponse> callback, String locale, String token, String eliteLevel, String interests,
                                      String userId)
    {
        api.getDiningPartnerCount(locale, token, eliteLevel, interests, userId).enqueue(callback);
    }

    public void getHotelPartnerDetails(Callback<HotelPartner> callback, String country)
    {
        // removeStart drops a single leading "/", so "/hk" becomes "hk". An id without the slash
        // passes unchanged, and null stays null.
        api.getHotelPartnerDetails(org.apache.commons.lang3.StringUtils.removeStart(country, "/"), "-v3").enqueue(callback);
    }

    public void getCommonPartnerDetail(Callback<CommonPartner> callback, String country, String locale, String token, String id)
    {
        api.getCommonPartnerDetail(country, "-v5", locale, token, id).enqueue(callback);
    }


    /**
     * Subscribing starts the request on a new thread, and results and errors reach the observer on
     * the main thread.
     */
    public Observable<AirPartnerListResponse> getAirPartnerList(String token)
    {
        return api.getAirPartnerList(token, "-v5")
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<AirPartnerDetailResponse> getAirPartnerDetail(String country, String locale, String token)
    {
        return api.getAirPartnerDetail(country, "-v5", locale)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public void getDiningRetailPartnerDetails(Callback<DiningRetailPartner> callback, String id, String appLocale)
    {
        // The id loses a leading "/" in the same way as in getHotelPartnerDetails, and the locale
        // goes last.
        api.getDiningRetailPartnerDetails(org.apache.commons.lang3.StringUtils.removeStart(id, "/"), "-v3", appLocale).enqueue(callback);
    }

    public void getEarnCategories(Callback<EarnCategories> callback, String locale, String category)
    {
        api.getEarnCategories(locale, "-v3", category).enqueue(callback);
    }

    /**
     * zip subscribes to both requests on io threads and emits one HotelHomeData only after each
     * request has emitted. An error from either request ends the stream with that error at the
     * subscriber.
     */
    public void getHotelHomeData(rx.Subscriber<HotelHomeData> apiSubscriber, String locale)
    {
        rx.Observable.zip(api.getHotelPartnerList(locale, "-v3", "hotel", "0")
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                api.getFeaturedHotelList(locale, "-v3", "hotel")
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                new Func2<HotelBrandList, TopAndRandomHotelGroups, HotelHomeData>()
                {
                    @Override
                    public HotelHomeData call(HotelBrandList list, TopAndRandomHotelGroups groups)
                    {
                        return new HotelHomeData(list, groups);
                    }
                }).subscribe(apiSubscriber);
    }


    /**
     * Also returns the enqueued Call so the caller can cancel it. After a cancel, Retrofit reports
     * onFailure to the callback.
     */
    public Call<Promotion> getPromotionDetails(Callback<Promotion> callback, String id,
                                               String token)
    {
        Call<Promotion> p = api.getPromotionDetails(org.apache.commons.lang3.StringUtils.removeStart(id, "/"), "-v3", token);
        p.enqueue(callback);
        return p;
    }

    public void getSharingTemplate(Callback<SharingTemplate> callback, String token, String lang)
    {
        api.getSharingTemplate(token, lang).enqueue(callback);
    }

    /**
     * The body comes back as a raw ResponseBody, so parsing is left to the callback.
     */
    public void getAkamaiKey(Callback<ResponseBody> callback)
    {
        api.getAkamaiKey().enqueue(callback);
    }

    public void getLatestNewsList(Callback<LatestNewsList> callback, String token, String lang)
    {

        // An empty or null language sends an empty string; otherwise a dot is prefixed, so "en"
        // becomes ".en".
        api.getLatestNewsList(token, "-v3", TextUtils.isEmpty(lang) ? "" : "." + lang).enqueue(callback);
    }

    public void getLatestNewsDetails(Callback<AlertMessage> callback, String token)
    {
        api.getLatestNewsDetails(token, "-v3").enqueue(callback);
    }

    public void getExpiryPolicyFaqList(Callback<FaqListResponse> callback, String token, String lang, boolean isNewProduct)
    {
        api.getExpiryPolicyFaqList(token, lang, isNewProduct).enqueue(callback);
    }

    public void getExpiryPolicyActivationDate(Callback<ActivationDateResponse> callback, String token)
    {
        api.getExpiryPolicyActivationDate(token).enqueue(callback);
    }

    public void getLanguagePack(Callback<ResponseBody> callback, String token)
    {
        // Like getAkamaiKey, this hands back the raw body for the callback to read.
        api.getLanguagePack(token).enqueue(callback);
    }

    public Observable<InspireMeResponse> getInspireMe(String token, String lang, String location)
    {
        return api.getInspireMe(token, "-v5", lang, location).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Starts six requests, one per fixed category, and emits a single Pair once all six have
     * emitted. The first Triple holds hot, go and stay; the second holds dine, shop and living. If
     * any request fails, the combined stream fails with it.
     */
    public Observable<Pair<Triple<OfferInspireme, OfferInspireme, OfferInspireme>,Triple<OfferInspireme, OfferInspireme, OfferInspireme>>> getAllOfferInspireme(String token, String appLocale, String countryId, String cityId)
    {

        return io.reactivex.rxkotlin.Observables.INSTANCE.zip(api.getOfferInspireme(token, "-v5", "hot", appLocale, countryId, cityId),
                api.getOfferInspireme(token, "-v5", "go", appLocale, countryId, cityId),
                api.getOfferInspireme(token, "-v5", "stay", appLocale, countryId, cityId),
                api.getOfferInspireme(token, "-v5", "dine", appLocale, countryId, cityId),
                api.getOfferInspireme(token, "-v5", "shop", appLocale, countryId, cityId),
                api.getOfferInspireme(token, "-v5", "living", appLocale, countryId, cityId)

                , (hot, go, stay, dine, shop, living) -> new Pair<>(new Triple<>(hot, go, stay), new Triple<>(dine, shop, living)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Single-category form of getAllOfferInspireme, with the category chosen by the caller.
     */
    public Observable<OfferInspireme> getOfferInspireme(String token, String category, String appLocale, String countryId, String cityId)
    {
        return api.getOfferInspireme(token, "-v5", category, appLocale, countryId, cityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void getKillSwitch(Callback<KillSwitch> callback, String clientVersion)
    {
        api.getKillSwitch(clientVersion).enqueue(callback);
    }

    public void getFinanceTip(Callback<FinanceTip> callback, String clientVersion)
    {
        api.getPromotionListFinanceTip(clientVersion).enqueue(callback);
    }

    public void getPartnerDetailsFinanceTip(Callback<FinanceTip> callback, String clientVersion)
    {
        api.getPartnerDetailsFinanceTip(clientVersion).enqueue(callback);
    }

    public Call<PromotionList> getPromotionList(Callback<PromotionList> callback, String type, String clientVersion, int offset)
    {
        // The offset is sent as text, so 20 becomes "20". The enqueued Call is returned as in
        // getPromotionDetails.
        Call<PromotionList> p = api.getPromotionList(type, offset + "", clientVersion);
        p.enqueue(callback);
        return p;
    }

    public void getNearMeBranchList(Callback<NearMeBranchList> callback, String clientVersion, String type, double lat, double lng)
    {
        // Coordinates are turned into text with String.valueOf, so 22.28 becomes "22.28".
        api.getNearMeBranchList(clientVersion, "-v3", type, String.valueOf(lat), String.valueOf(lng)).enqueue(callback);
    }

    public void getFeaturedPromotions(Callback<FeaturedPromotionList> callback, String token, String language)
    {
        api.getFeaturedPromotions(token, language).enqueue(callback);
    }

    public void getTravelHomeData(rx.Subscriber<TravelHomeData> apiSubscriber, String locale)
    {
        // Same zip pattern as getHotelHomeData: featured products and the partner list for
        // "travel-leisure" combine into one TravelHomeData after both have emitted.
        rx.Observable.zip(api.getTravelFeaturedProducts(locale, "-v3", "travel-leisure")
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                api.getTravelPartnerList(locale, "-v3", "travel-leisure")
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                new Func2<TravelProductFeed, TravelPartnerList, TravelHomeData>()
                {
                    @Override
                    public TravelHomeData call(TravelProductFeed feed, TravelPartnerList partnerList)
                    {
                        return new TravelHomeData(feed, partnerList);
                    }
                }).subscribe(apiSubscriber);
    }

    public void getTravelProductDetails(Callback<TravelProduct> callback, String id)
    {
        api.getTravelProductDetails(org.apache.commons.lang3.StringUtils.removeStart(id, "/"), "-v3").enqueue(callback);
    }

    public void getTravelPartnerDetails(Callback<TravelPartner> callback, String id)
    {
        api.getTravelPartnerDetails(org.apache.commons.lang3.StringUtils.removeStart(id, "/"), "-v3").enqueue(callback);
    }


    public void getLocationSelector(Callback<LocationSelectorRegionList> callback, String requestType)
    {
        api.getLocationSelector(requestType, "-v3").enqueue(callback);
    }

    /**
     * The callback is typed as Object, so it receives whatever the converter produces for the
     * body.
     */
    public void getGrabAndFlyDestinationList(Callback<Object> callback, String token, String lang)
    {
        api.getGrabAndFlyDestinationList(token, lang).enqueue(callback);
    }

    public void getCommonPartnerList(Callback<CommonPartnerList> callback, String locale, String category, String lastId, String interests,
                                     String userId)
    {
        // Uses version "-v4", unlike the "-v3" and "-v5" used by the other calls here.
        api.getCommonPartnerList(locale, "-v4", category, lastId, interests, userId).enqueue(callback);
    }

    public Observable<EarnOfferDetails> getEarnOfferDetail(String token, String id)
    {
        // As with the other Observable methods, nothing is sent until subscription, and delivery
        // happens on the main thread.
        return api.getEarnOfferDetail(token, "-v5", id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void getBranchDetails(Callback<Branch> callback, String id, String token)
    {
        // The branch id loses a leading "/" before the request, as the other detail lookups do.
        api.getBranchDetails(org.apache.commons.lang3.StringUtils.removeStart(id, "/"), "-v3", token).enqueue(callback);
    }

    public void getAirportList(Callback<AirportData> callback, String token)
    {
        api.getAirportList(token).enqueue(callback);
    }


    public void getSubcategories(Callback<Subcategories> callback, String locale, String categoryId)
    {
        api.getSubcategories(locale, categoryId).enqueue(callback);
    }


    public void getRegionList(Callback<RegionList> callback, String token)
    {
        api.getRegionList(token, "-v3").enqueue(callback);
    }
}
