/*
 * Dagger's injector for CampaignLuckyDrawSummaryFragment. A component creates it with one Provider
 * per field through create. injectMembers assigns the API client, the login manager and the
 * profile, in that order, on each fragment it receives. The three static inject methods each set
 * one of those fields alone. Apart from the providers it keeps no state, so a single instance can
 * inject many fragments.
 */
package com.am.amlmobile.blockchain;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets blockchainApiClient, loginManager and profile on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class CampaignLuckyDrawSummaryFragmentMembersInjector implements MembersInjector<CampaignLuckyDrawSummaryFragment> {
  /**
   * Each injection asks these providers anew. A fragment gets a shared or a fresh object according
   * to the provider's scope, not according to this class.
   */
  private final Provider<CampaignService> blockchainApiClientProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<Profile> profileProvider;

  public CampaignLuckyDrawSummaryFragmentMembersInjector(Provider<CampaignService> blockchainApiClientProvider, Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider) {
    this.blockchainApiClientProvider = blockchainApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<CampaignLuckyDrawSummaryFragment> create(Provider<CampaignService> blockchainApiClientProvider, Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider) {
    return new CampaignLuckyDrawSummaryFragmentMembersInjector(blockchainApiClientProvider, loginManagerProvider, profileProvider);
  }

  @Override
  public void injectMembers(CampaignLuckyDrawSummaryFragment instance) {
    // The null check comes before any get(), so a null fragment costs no provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws stops the sequence. The earlier fields stay assigned and the later
    // ones are left as they were.
    instance.blockchainApiClient = blockchainApiClientProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.profile = profileProvider.get();
  }

  /**
   * There is no null check here. With a null fragment, get() still runs before the assignment
   * throws NullPointerException.
   */
  public static void injectBlockchainApiClient(CampaignLuckyDrawSummaryFragment instance, Provider<CampaignService> blockchainApiClientProvider) {
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }

  public static void injectLoginManager(CampaignLuckyDrawSummaryFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectProfile(CampaignLuckyDrawSummaryFragment instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }
}
