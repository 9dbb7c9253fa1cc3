/*
 * Wraps the campaign endpoints of CampaignApi. Each request is built from a UrlBuilder URL and the
 * caller's arguments. Results go back through a Retrofit callback passed to enqueue or, for
 * merchant lists, through an RxJava subscriber. Methods that send a query read the current
 * language from AppPreferences through the context and serialize with the gson field inherited
 * from BaseApiService, so that field must be set before they run. JSON bodies are built with
 * JsonObject and sent as application/json.
 */
package com.am.amlmobile.api;

import android.content.Context;

import com.am.amlmobile.CampaignApi;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignSummary;
import com.am.amlmobile.blockchain.model.CampaignTransactionHistory;
import com.am.amlmobile.blockchain.model.g.CampaignListResponse;
import com.am.amlmobile.blockchain.model.api.CampaignRequest;
import com.am.amlmobile.blockchain.model.g.MerchantListWrapper;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class CampaignService extends BaseApiService {

	/**
	 * Retrofit interface that every method in this class sends its request through.
	 */
	private final CampaignApi api;

	public CampaignService(CampaignApi api, Context context) {
		super(context);
		this.api = api;
	}

	/**
	 * Builds a CampaignRequest with a single empty id and the current language code, serializes it
	 * with gson, URL-encodes it as UTF-8 and sends it with the list URL; the reply reaches
	 * callback asynchronously through enqueue.
	 */
	public void getCampaignList(Callback<CampaignListResponse> callback) throws DataPowerException {
        Language language = AppPreferences.getCurrentLanguage(context);
		String urlEncodedJson = "";
        CampaignRequest userPreferences = new CampaignRequest();
        userPreferences.setId(new String[]{""});
        userPreferences.setLanguage(language.getCode());
		try {
			urlEncodedJson = URLEncoder.encode(gson.toJson(userPreferences), "UTF-8");
		}catch (UnsupportedEncodingException e){
			// Java always supports UTF-8, so this branch is not expected to run; if it did, the
			// request would go out with urlEncodedJson still at its initial value.
			e.printStackTrace();
		}
		api.getCampaignList(UrlBuilder.getCampaignListURL(), urlEncodedJson).enqueue(callback);
	}

	/**
	 * Passes memberId, programId and apiKey to CampaignApi in that order, which differs from this
	 * method's own parameter order, so they must not be swapped when calling through.
	 */
	public void getCampaignSummary(Callback<CampaignSummary> callback, String apiKey, String memberId, String programId) throws DataPowerException {
		api.getCampaignSummary(UrlBuilder.getCampaignSummaryURL(), memberId, programId, apiKey).enqueue(callback);
	}

    public void checkIn(Callback<ResponseBody> callback, String apiKey, String memberId, String motherId,
                              String childId, String geoLocation) throws DataPowerException {
		// The check-in body carries the four values as the string fields memberID, motherID,
		// childID and geo; geoLocation is sent exactly as given, with no formatting here.
		JsonObject json = new JsonObject();
        json.addProperty("memberID", memberId);
		json.addProperty("motherID", motherId);
        json.addProperty("childID", childId);
        json.addProperty("geo", geoLocation);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
		// apiKey travels as its own argument, apart from the JSON body.
		api.checkIn(UrlBuilder.getCampaignCheckInURL(), requestBody, apiKey).enqueue(callback);
	}

	public void getCampaignEarnRecords(Callback<CampaignTransactionHistory> callback, String apiKey, String memberId) throws DataPowerException {
		api.getCampaignEarnRecords(UrlBuilder.getCampaignRecordsURL(), memberId, apiKey).enqueue(callback);
	}

	/**
	 * Unlike registerPushToken, this sends no apiKey, only the member id, the token and platform
	 * 0.
	 */
	public void unregisterPushToken(final Callback<ResponseBody> callback, String memberId, String token) throws DataPowerException {
		JsonObject json = new JsonObject();
		json.addProperty("memberID", memberId);
		json.addProperty("fcmToken", token);
		// platform is written as the number 0 in both push-token bodies, so register and
		// unregister send the same value.
		json.addProperty("platform", 0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        api.unregisterPushToken(UrlBuilder.getUnregisterPushTokenUrl(), requestBody).enqueue(callback);
    }

	public void registerPushToken(Callback<ResponseBody> callback, String apiKey, String memberId, String token, String language,
								  String country, boolean registerForCampaignNotifications, boolean optOutCampaignNotifications) throws DataPowerException {
		JsonObject json = new JsonObject();
		json.addProperty("memberID", memberId);
		json.addProperty("fcmToken", token);
		json.addProperty("platform", 0);
		// language and country are copied as given into appLanguage and location.
		json.addProperty("appLanguage", language);
		json.addProperty("location", country);
		// Both flags become integers, 1 for true and 0 for false; for example
		// registerForCampaignNotifications true and optOutCampaignNotifications false give
		// "disabled":1 and "optOut":0.
		json.addProperty("disabled" , registerForCampaignNotifications ? 1 : 0);
		json.addProperty("optOut", optOutCampaignNotifications ? 1 : 0);

		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
		api.registerPushToken(UrlBuilder.getRegisterPushTokenUrl(), requestBody, apiKey).enqueue(callback);
	}

	/**
	 * Fetches merchants for every campaign in parallel and writes each result back into the
	 * matching Campaign; the subscriber gets one onNext with null once all requests have answered,
	 * and by then campaigns holds the merchant lists.
	 */
	public void getMerchantList(Subscriber<Object> subscriber, final List<Campaign> campaigns) throws DataPowerException {
        List<Observable<MerchantListWrapper>> listOfObservables = new ArrayList<>();
        // Reused across iterations; each pass overwrites it before use.
        String urlEncodedJson = "";
        Language language = AppPreferences.getCurrentLanguage(context);
        CampaignRequest userPreferences;
		for (Campaign campaign : campaigns) {
			userPreferences = new CampaignRequest();
			userPreferences.setId(new String[]{campaign.getId()});
			userPreferences.setLanguage(language.getCode());
			try {
				// Each campaign gets its own query holding only that campaign's id, so campaigns
				// [A, B] yield two requests, the first asking for A alone.
				urlEncodedJson = URLEncoder.encode(gson.toJson(userPreferences), "UTF-8");
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// Resetting on failure keeps the previous campaign's query from being reused for
				// this one.
				urlEncodedJson = "";
			}

			// Requests run on the IO scheduler and emit on the Android main thread, so the zip
			// function and the subscriber also run on the main thread.
			listOfObservables.add(api.getMerchantList(UrlBuilder.getCampaignMerchantList(), urlEncodedJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
		}

        // zip waits for one result from every request; an error from any of them ends the stream
        // with onError, and no merchant list is written.
        Observable.zip(listOfObservables, new FuncN<Object>() {

            @Override
            public Object call(Object... args) {


                // args arrive in the order of listOfObservables, which was filled in the order of
                // campaigns, so args[x] belongs to campaigns.get(x); a value that is not a
                // MerchantListWrapper leaves that campaign unchanged.
                for (int x = 0; x < args.length; x++) {
                    if (args[x] instanceof MerchantListWrapper) {
                        campaigns.get(x).setMerchantList(((MerchantListWrapper) args[x]).getMerchantList());
                    }
                }

                // The result is delivered by changing the Campaign objects in place, so the
                // emitted value is null.
                return null;
            }
        }).subscribe(subscriber);
	}
}
