/*
 * Declares the Retrofit calls for campaign check-in, earn history, campaign and merchant lists,
 * the campaign summary, and push-token registration. Each call takes its target as a URL argument.
 * Calls that need login take the Authorization header value as a parameter. List and history
 * queries carry one "param" query value that the caller has already encoded.
 */
package com.am.amlmobile;

import com.am.amlmobile.blockchain.model.CampaignTransactionHistory;
import com.am.amlmobile.blockchain.model.CampaignSummary;
import com.am.amlmobile.blockchain.model.g.CampaignListResponse;
import com.am.amlmobile.blockchain.model.g.MerchantListWrapper;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Url;

public interface CampaignApi {
	@retrofit2.http.POST
	retrofit2.Call<ResponseBody> checkIn(@Url String url, @Body RequestBody requestBody,
		@retrofit2.http.Header("Authorization") String authorizationHeader);

	/**
	 * With encoded = true Retrofit sends "param" as it is, so the caller must percent-encode it
	 * first.
	 */
	@retrofit2.http.GET
	retrofit2.Call<CampaignTransactionHistory> getCampaignEarnRecords(@Url String url,
		@retrofit2.http.Query(value = "param", encoded = true) String urlParam,
		@retrofit2.http.Header("Authorization") String authorizationHeader);

	@retrofit2.http.GET
	retrofit2.Call<CampaignListResponse> getCampaignList(@Url String url,
		@retrofit2.http.Query(value = "param", encoded = true) String urlParam);

	@retrofit2.http.GET
	retrofit2.Call<CampaignSummary> getCampaignSummary(@Url String url,
		@retrofit2.http.Query("memberID") String memberId,
		@retrofit2.http.Query("motherID") String motherId,
		@retrofit2.http.Header("Authorization") String authorizationHeader);

	/**
	 * This is the only call here that returns an RxJava 1 Observable instead of a Call.
	 */
	@retrofit2.http.GET
	rx.Observable<MerchantListWrapper> getMerchantList(@Url String url,
		@retrofit2.http.Query(value = "param", encoded = true) String urlParam);

	@retrofit2.http.Headers({"Connection: keep-alive", "Content-Type: application/json"})
	@retrofit2.http.POST
	retrofit2.Call<ResponseBody> registerPushToken(@Url String url, @Body RequestBody requestBody,
		@retrofit2.http.Header("Authorization") String authorizationHeader);

	@retrofit2.http.Headers({"Connection: keep-alive", "Content-Type: application/json"})
	@retrofit2.http.HTTP(method = "DELETE", hasBody = true)
	retrofit2.Call<ResponseBody> unregisterPushToken(@Url String url, @Body RequestBody requestBody);
}
