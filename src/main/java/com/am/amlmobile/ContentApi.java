/*
 * Declares the Retrofit GET requests for the app's read-only content feeds: partner brands,
 * offers, regions, news, branches, airports, FAQs and language packs. Each request fetches a JSON
 * file whose name is built by putting path values into dotted templates, so the caller's strings
 * decide exactly which file is fetched. Methods return a plain Call, an RxJava 2 Observable or an
 * RxJava 1 rx.Observable, so the Retrofit instance needs call adapters for both Rx versions.
 * Requests marked with encoded ids take a content path that is inserted without escaping, and the
 * mobile suffix is appended to it.
 */
package com.am.amlmobile;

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
import com.am.amlmobile.pillars.air.partners.AirPartnerListResponse;
import com.am.amlmobile.pillars.air.model.response.AirPartnerDetailResponse;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.pillars.common.models.EarnOfferDetails;
import com.am.amlmobile.pillars.hotel.models.HotelBrandList;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.pillars.hotel.models.TopAndRandomHotelGroups;
import com.am.amlmobile.pillars.models.DiningCountResponse;
import com.am.amlmobile.pillars.models.DiningPartnerResult;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.models.Subcategories;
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

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContentApi {
    /**
     * A template with a leading slash resolves from the host root of the base URL, while one
     * without a slash is appended to the base URL's own path. Path values are URL-escaped by
     * default, and a null path value makes Retrofit throw when the request is built.
     */
    @GET("/content/apps/{language}/brands-details.mobile{version}.{category}.{partnerId}.{location}.json")
    Call<CommonPartner> getCommonPartnerDetail(@Path("language") String language, @Path("version") String version,
                                               @Path("category") String category, @Path("partnerId") String partnerId,
                                               @Path("location") String location);

    /**
     * Offset and amount are strings inside the file name, so each page is a different file. For
     * example, version "-v3", category "c", offset "20", amount "10" and location "l" give
     * brands.mobile-v3.c.20.10.l.json.
     */
    @GET("/content/apps/{language}/brands.mobile{version}.{category}.{offset}.{amount}.{location}.json")
    Call<CommonPartnerList> getCommonPartnerList(@Path("language") String language,
                                                 @Path("version") String version,
                                                 @Path("category") String category,
                                                 @Path("offset") String offset,
                                                 @Path("amount") String amount, @Path("location") String location);

    /**
     * This path sits under am-admin rather than apps, and only the language and template name
     * vary.
     */
    @GET("content/am-admin/sharing-template/{language}/{template}.mobile.json")
    Call<SharingTemplate> getSharingTemplate(@Path("language") String language,
                                             @Path("template") String template);

    /**
     * The feed version is fixed as -v3 in this path, unlike most requests here, which take the
     * version as a parameter.
     */
    @GET("content/apps/{language}/offers.mobile-featured-v3.{location}.json")
    Call<FeaturedPromotionList> getFeaturedPromotions(@Path("language") String language,
                                                      @Path("location") String location);

    /**
     * This method returns an RxJava 1 rx.Observable rather than io.reactivex.Observable, and
     * callers cannot use the two types in place of each other. getFeaturedHotelList uses the same
     * URL template; the two differ only in the response type.
     */
    @GET("content/apps/{language}/brands.mobile-featured{version}.{category}.json")
    rx.Observable<TravelProductFeed> getTravelFeaturedProducts(@Path("language") String language,
                                                     @Path("version") String version,
                                                     @Path("category") String category);

    /**
     * encoded = true inserts promotionId without escaping. A value such as "a/b/offer" therefore
     * becomes the path a/b/offer.mobile-v3.l.json, not a%2Fb%2Foffer.
     */
    @GET("{promotionId}.mobile{version}.{location}.json")
    Call<Promotion> getPromotionDetails(@Path(value = "promotionId", encoded = true) String promotionId,
                                        @Path("version") String version,
                                        @Path("location") String location);

    /**
     * Paging uses the offset segment only, and this template has no page-size value.
     */
    @GET("content/apps/{language}/offers.mobile-explore-v3.{offset}.{location}.json")
    Call<PromotionList> getPromotionList(@Path("language") String language,
                                         @Path("offset") String offset,
                                         @Path("location") String location);

    @GET("content/apps/{language}/brands.mobile-type.{category}.json")
    Call<Subcategories> getSubcategories(@Path("language") String language,
                                         @Path("category") String category);

    /**
     * Both finance-tip files live under content/shared rather than content/apps, and both are
     * converted to FinanceTip.
     */
    @GET("content/shared/{language}/finance-tip/offer-list.mobile.json")
    Call<FinanceTip> getPromotionListFinanceTip(@Path("language") String language);

    @GET("content/shared/{language}/finance-tip/partner-detail.mobile.json")
    Call<FinanceTip> getPartnerDetailsFinanceTip(@Path("language") String language);

    /**
     * The version follows region-list with no separator, so the value must carry its own. For
     * example, "-v2" gives region.mobile-region-list-v2.json.
     */
    @GET("content/apps/{language}/region.mobile-region-list{version}.json")
    Call<RegionList> getRegionList(@Path("language") String language,
                                   @Path("version") String version);


    @GET("content/apps/{language}/region.mobile-city-selector{version}.json")
    Call<LocationSelectorRegionList> getLocationSelector(@Path("language") String language,
                                          @Path("version") String version);

    /**
     * Version and subcategory sit side by side with no dot between them, so any separator must be
     * part of the values themselves.
     */
    @GET("content/apps/{language}/latest-news-list.mobile{version}{subcategory}.json")
    Call<LatestNewsList> getLatestNewsList(@Path("language") String language,
                                           @Path("version") String version, @Path("subcategory") String subcategory);

    /**
     * This uses the same unescaped-path pattern as getPromotionDetails, but has no location
     * segment.
     */
    @GET("{alertMessageId}.mobile{version}.json")
    Call<AlertMessage> getLatestNewsDetails(@Path(value = "alertMessageId", encoded = true) String alertMessageId,
                                            @Path("version") String version);

    /**
     * The platform is fixed as android in the path, and only the language varies.
     */
    @GET("content/am-admin/version/android.mobile.{language}.json")
    Call<KillSwitch> getKillSwitch(@Path("language") String language);

    /**
     * The category is fixed as air here, and unlike getCommonPartnerDetail this template has no
     * location segment.
     */
    @GET("/content/apps/{language}/brands-details.mobile{version}.air.{partnerId}.json")
    Observable<AirPartnerDetailResponse> getAirPartnerDetail(@Path("language") String language,
                                                     @Path("version") String version,
                                                     @Path("partnerId") String partnerId);

    @GET("/content/apps/{language}/brands.mobile{version}.air.json")
    Observable<AirPartnerListResponse> getAirPartnerList(@Path("language") String language,
                                                 @Path("version") String version);

    /**
     * getTravelProductDetails and getTravelPartnerDetails share this template. All three requests
     * are identical on the wire and differ only in the type the converter builds.
     */
    @GET("{id}.mobile{version}.json")
    Call<HotelPartner> getHotelPartnerDetails(@Path(value = "id", encoded = true) String id,
                                              @Path("version") String version);

    @GET("{id}.mobile{version}.json")
    Call<TravelProduct> getTravelProductDetails(@Path(value = "id", encoded = true) String id,
                                                @Path("version") String version);

    @GET("{id}.mobile{version}.json")
    Call<TravelPartner> getTravelPartnerDetails(@Path(value = "id", encoded = true) String id,
                                                @Path("version") String version);

    /**
     * Offset is a path segment here. getTravelPartnerList uses the same template with the offset
     * fixed at 0.
     */
    @GET("content/apps/{language}/brands.mobile-category{version}.{category}.{offset}.json")
    rx.Observable<HotelBrandList> getHotelPartnerList(@Path("language") String language,
                                            @Path("version") String version,
                                            @Path("category") String category,
                                            @Path("offset") String offset);

    @GET("content/apps/{language}/brands.mobile-featured{version}.{category}.json")
    rx.Observable<TopAndRandomHotelGroups> getFeaturedHotelList(@Path("language") String language,
                                                      @Path("version") String version,
                                                      @Path("category") String category);

    /**
     * The offset is hard-coded as 0, so this always fetches the first file of the category.
     */
    @GET("content/apps/{language}/brands.mobile-category{version}.{category}.0.json")
    rx.Observable<TravelPartnerList> getTravelPartnerList(@Path("language") String language,
                                                @Path("version") String version,
                                                @Path("category") String category);

    /**
     * This has the same dotted layout as getCommonPartnerList, but fetches the inspire-me offer
     * feed and returns an RxJava 2 Observable.
     */
    @GET("/content/apps/{language}/offer-inspireme.mobile{version}.{category}.{offset}.{amount}.{location}.json")
    Observable<OfferInspireme> getOfferInspireme(@Path("language") String language,
                                         @Path("version") String version,
                                         @Path("category") String category,
                                         @Path("offset") String offset,
                                         @Path("amount") String amount, @Path("location") String location);

    /**
     * {language} appears twice in this template. Retrofit replaces every occurrence with the
     * single language value, and everything after .json/ is sent as extra path segments after the
     * file name.
     */
    @GET("/content/apps/{language}/inspire-me-list.mobile{version}.{category}.{location}.json/" +
            "content/am-admin/content-list-mobile/language-masters/{language}/homepage-inspire-me")
    Observable<InspireMeResponse> getInspireMe(@Path("language") String language,
                                       @Path("version") String version,
                                       @Path("category") String category, @Path("location") String location);

    /**
     * The declared type is Object, so the body is converted without a model and callers must
     * inspect the resulting structure themselves.
     */
    @GET("/content/apps/{language}/content-list/destination-list.web.{location}.json/" +
            "content/am-admin/content-list/language-masters/{language}/destination-list")
    Call<Object> getGrabAndFlyDestinationList(@Path("language") String language, @Path("location") String location);

    /**
     * offerId is appended after .json/ without escaping, so an id that contains slashes adds
     * further path segments after the file name.
     */
    @GET("/content/apps/{language}/earn-offer-detail.mobile{version}.json/{offerId}")
    Observable<EarnOfferDetails> getEarnOfferDetail(@Path("language") String language,
                                            @Path("version") String version,
                                            @Path(value = "offerId", encoded = true) String offerId);

    /**
     * This uses the encoded-path pattern of getPromotionDetails, including the location segment.
     */
    @GET("{branchId}.mobile{version}.{location}.json")
    Call<Branch> getBranchDetails(@Path(value = "branchId", encoded = true) String branchId,
                                  @Path("version") String version,
                                  @Path("location") String location);

    @GET("content/apps/{language}/branches.mobile{version}.json")
    Call<Branches> getBranches(@Path("language") String language, @Path("version") String version);

    /**
     * Latitude and longitude go into the query string, not the file name, and Retrofit leaves out
     * any query parameter whose value is null.
     */
    @GET("content/apps/{language}/branches.mobile-nearby{version}.{category}.json")
    Call<NearMeBranchList> getNearMeBranchList(@Path("language") String language,
                                               @Path("version") String version,
                                               @Path("category") String category,
                                               @Query("latitude") String latitude,
                                               @Query("longitude") String longitude);

    /**
     * The boolean is written into the path as true or false, so the two states fetch two different
     * files.
     */
    @GET("/content/apps/{language}/ep-faq.{platform}.{hasOldBuckets}.json")
    Call<FaqListResponse> getExpiryPolicyFaqList(@Path("language") String language,
                                                 @Path("platform") String platform,
                                                 @Path("hasOldBuckets") boolean hasOldBuckets);


    @GET("content/apps/{language}/i18n.content.json/content/site-content/am-mobile/i18n/language-masters/expiry-policy")
    Call<ActivationDateResponse> getExpiryPolicyActivationDate(@Path("language") String language);

    /**
     * Offset, subcategory and location are joined without dots, unlike in
     * getDiningRetailPartnerList, so callers must supply any separators inside those values. For
     * example, "0", ".s" and ".l" with category "c" give
     * brands.mobile-category-count-v3.c.0.s.l.json.
     */
    @GET("content/apps/{language}/brands.mobile-category-count-v3.{category}.{offset}{subcategory}{location}.json")
    Call<DiningCountResponse> getDiningPartnerCount(@Path("language") String language,
                                                    @Path("category") String category,
                                                    @Path("offset") String offset,
                                                    @Path("subcategory") String subcategory,
                                                    @Path("location") String location);

    /**
     * This converts the encoded-path detail file to DiningRetailPartner, using the same layout as
     * getBranchDetails.
     */
    @GET("{partnerId}.mobile{version}.{location}.json")
    Call<DiningRetailPartner> getDiningRetailPartnerDetails(@Path(value = "partnerId", encoded = true) String partnerId,
                                                            @Path("version") String version,
                                                            @Path("location") String location);

    /**
     * Here the offset, subcategory and location segments are separated by dots. The values passed
     * must therefore be formatted differently from those for getDiningPartnerCount.
     */
    @GET("content/apps/{language}/brands.mobile-category{version}.{category}.{offset}.{subcategory}.{location}.json")
    Call<DiningPartnerResult> getDiningRetailPartnerList(@Path("language") String language,
                                                         @Path("version") String version,
                                                         @Path("category") String category,
                                                         @Path("offset") String offset,
                                                         @Path("subcategory") String subcategory,
                                                         @Path("location") String location);

    @GET("content/shared/{language}/airport.list-airport.json")
    Call<AirportData> getAirportList(@Path("language") String language);

    @GET("content/apps/{language}/brands.mobile-landing{version}.{location}.json")
    Call<EarnCategories> getEarnCategories(@Path("language") String language,
                                           @Path("version") String version,
                                           @Path("location") String location);

    /**
     * The raw ResponseBody is returned without conversion; the caller reads it and must close it
     * to release the connection.
     */
    @GET("content/apps/{language}/pack.mobile-content.json")
    Call<ResponseBody> getLanguagePack(@Path("language") String language);

    /**
     * This request takes no parameters and fetches one fixed file as a raw, unconverted body that
     * the caller must close.
     */
    @GET("content/dam/akamai/android_key.txt")
    Call<ResponseBody> getAkamaiKey();
}
