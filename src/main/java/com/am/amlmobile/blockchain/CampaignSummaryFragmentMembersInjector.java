/*
 * Dagger's injector for CampaignSummaryFragment. A component builds it through create, with one
 * Provider per field. injectMembers assigns the API client, the login manager and the profile on
 * every fragment given to it. The three static methods inject one field apiece. The providers are
 * its only state, so one instance can inject any number of fragments.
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
public final class CampaignSummaryFragmentMembersInjector implements MembersInjector<CampaignSummaryFragment> {
  /**
   * These are providers rather than values, so every injection calls get() again. Sharing between
   * fragments is decided by each provider's scope.
   */
  private final Provider<CampaignService> blockchainApiClientProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<Profile> profileProvider;

  public CampaignSummaryFragmentMembersInjector(Provider<CampaignService> blockchainApiClientProvider, Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider) {
    this.blockchainApiClientProvider = blockchainApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<CampaignSummaryFragment> create(Provider<CampaignService> blockchainApiClientProvider, Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider) {
    return new CampaignSummaryFragmentMembersInjector(blockchainApiClientProvider, loginManagerProvider, profileProvider);
  }

  @Override
  public void injectMembers(CampaignSummaryFragment instance) {
    // Rejecting null first means no provider is asked for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() throws, the fields assigned before it keep their new values, and the remaining
    // fields are left unchanged.
    instance.blockchainApiClient = blockchainApiClientProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.profile = profileProvider.get();
  }

  /**
   * This skips the null check that injectMembers has. get() still runs, and then the assignment on
   * a null instance throws NullPointerException.
   */
  public static void injectBlockchainApiClient(CampaignSummaryFragment instance, Provider<CampaignService> blockchainApiClientProvider) {
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }

  public static void injectLoginManager(CampaignSummaryFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectProfile(CampaignSummaryFragment instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }
}
