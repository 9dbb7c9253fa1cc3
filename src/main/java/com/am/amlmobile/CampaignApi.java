package com.am.amlmobile;

import com.am.amlmobile.blockchain.model.CampaignEarnRecords;
import com.am.amlmobile.blockchain.model.CampaignSummary;
import com.am.amlmobile.blockchain.model.g.CampaignListResponse;
import com.am.amlmobile.blockchain.model.response.MerchantListResponse;

import g.c0;
import g.e0;

import retrofit2.v.a_2;
import retrofit2.v.v;

/**
 * Every call takes its full url as an argument, so no method here carries a fixed path.
 */
public interface CampaignApi {
	@retrofit2.v.m
	retrofit2.b_2<e0> checkIn(@v String url, @a_2 c0 requestBody,
		@retrofit2.v.i_2("Authorization") String authorizationHeader);

	/**
	 * param is flagged encoded, so urlParam must arrive already encoded.
	 */
	@retrofit2.v.f_2
	retrofit2.b_2<CampaignEarnRecords> getCampaignEarnRecords(@v String url,
		@retrofit2.v.r(value = "param", encoded = true) String urlParam,
		@retrofit2.v.i_2("Authorization") String authorizationHeader);

	/**
	 * This call and getMerchantList send no Authorization header.
	 */
	@retrofit2.v.f_2
	retrofit2.b_2<CampaignListResponse> getCampaignList(@v String url,
		@retrofit2.v.r(value = "param", encoded = true) String urlParam);

	@retrofit2.v.f_2
	retrofit2.b_2<CampaignSummary> getCampaignSummary(@v String url,
		@retrofit2.v.r("memberID") String memberId,
		@retrofit2.v.r("motherID") String motherId,
		@retrofit2.v.i_2("Authorization") String authorizationHeader);

	@retrofit2.v.f_2
	j.d_2<MerchantListResponse> getMerchantList(@v String url,
		@retrofit2.v.r(value = "param", encoded = true) String urlParam);

	@retrofit2.v.j_2({"Connection: keep-alive", "Content-Type: application/json"})
	@retrofit2.v.m
	retrofit2.b_2<e0> registerPushToken(@v String url, @a_2 c0 requestBody,
		@retrofit2.v.i_2("Authorization") String authorizationHeader);

	/**
	 * This is a DELETE with a body, and unlike registerPushToken it sends no Authorization header.
	 */
	@retrofit2.v.j_2({"Connection: keep-alive", "Content-Type: application/json"})
	@retrofit2.v.h_2(method = "DELETE", hasBody = true)
	retrofit2.b_2<e0> unregisterPushToken(@v String url, @a_2 c0 requestBody);
}
