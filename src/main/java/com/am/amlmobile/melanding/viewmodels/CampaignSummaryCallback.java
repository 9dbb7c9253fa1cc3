/*
 * Handles the reply to one campaign-summary request in a batch. Each reply or failure bumps a
 * counter that all requests of the batch share. A usable body replaces the placeholder at this
 * request's index. Once the counter reaches the batch size, the whole list goes to the view model.
 */
package com.am.amlmobile.melanding.viewmodels;

import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignSummary;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CampaignSummaryCallback implements Callback<CampaignSummary> {

	final int index;

	final Campaign campaign;

	final MeLandingViewModel viewModel;

	final ArrayList campaignItemViewModels;

	final Ref.IntRef completedCount;

	final List campaigns;

	CampaignSummaryCallback(int index, Campaign campaign, MeLandingViewModel viewModel, ArrayList campaignItemViewModels, Ref.IntRef completedCount, List campaigns)
	{
		this.index = index;
		this.campaign = campaign;
		this.viewModel = viewModel;
		this.campaignItemViewModels = campaignItemViewModels;
		this.completedCount = completedCount;
		this.campaigns = campaigns;
	}

	@Override
	public void onFailure(Call<CampaignSummary> call, Throwable t) {
		// A failure still counts toward completion, so one failed request does not keep the list
		// from being published.
		Ref.IntRef counter = completedCount;
		counter.element++;
		if (counter.element == campaigns.size()) {
			viewModel.updateCampaignUI(campaignItemViewModels);
		}
	}

	@Override
	public void onResponse(Call<CampaignSummary> call, Response<CampaignSummary> response) {
		CampaignSummary campaignSummary;
		completedCount.element++;
		if (response.isSuccessful() && (campaignSummary = response.body()) != null) {
			// The size check keeps set from throwing when the shared list is shorter than this
			// index.
			if (campaignItemViewModels.size() > index) {
				campaignItemViewModels.set(index, viewModel.campaignToViewModel(campaign, campaignSummary));
			}
		}
		if (completedCount.element == campaigns.size()) {
			viewModel.updateCampaignUI(campaignItemViewModels);
		}
	}
}
