/*
 * Dagger's injector for CampaignSummaryActivity. create wraps one Provider for each of the two
 * fields, and injectMembers sets both on every activity passed in. injectBlockchainApiClient and
 * injectProfile set one field each. Only the providers are stored, so an instance can be reused
 * across activities.
 */
package com.am.amlmobile.blockchain;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets blockchainApiClient and profile on the activity from their providers, which are asked again on
 * every injection.
 */
public final class CampaignSummaryActivityMembersInjector implements MembersInjector<CampaignSummaryActivity> {
  /**
   * Providers are asked on each injection, so the activity receives whatever their scopes return
   * at that moment.
   */
  private final Provider<CampaignService> blockchainApiClientProvider;
  private final Provider<Profile> profileProvider;

  public CampaignSummaryActivityMembersInjector(Provider<CampaignService> blockchainApiClientProvider, Provider<Profile> profileProvider) {
    this.blockchainApiClientProvider = blockchainApiClientProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<CampaignSummaryActivity> create(Provider<CampaignService> blockchainApiClientProvider, Provider<Profile> profileProvider) {
    return new CampaignSummaryActivityMembersInjector(blockchainApiClientProvider, profileProvider);
  }

  @Override
  public void injectMembers(CampaignSummaryActivity instance) {
    // The check comes before any provider call, so nothing is fetched for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.blockchainApiClient = blockchainApiClientProvider.get();
    instance.profile = profileProvider.get();
  }

  /**
   * With a null instance, get() runs first and the assignment then throws NullPointerException.
   */
  public static void injectBlockchainApiClient(CampaignSummaryActivity instance, Provider<CampaignService> blockchainApiClientProvider) {
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }

  public static void injectProfile(CampaignSummaryActivity instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }
}
