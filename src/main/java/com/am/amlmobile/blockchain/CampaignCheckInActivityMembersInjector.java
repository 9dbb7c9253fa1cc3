/*
 * Fills CampaignCheckInActivity's injected fields for Dagger. A component gets this injector
 * through create, passing one Provider per field, and injectMembers then assigns all three fields
 * on the activity it is handed. The static inject methods each set a single field. The injector
 * keeps no state besides its providers, so one instance can serve any number of activities.
 */
package com.am.amlmobile.blockchain;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets loginManager, profile and blockchainApiClient on the activity from their providers, which are asked again on
 * every injection.
 */
public final class CampaignCheckInActivityMembersInjector implements MembersInjector<CampaignCheckInActivity> {
  /**
   * These hold providers, not values: every injection calls get() again. Whether two activities
   * share one LoginManager therefore depends only on the provider's scope.
   */
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<Profile> profileProvider;
  private final Provider<CampaignService> blockchainApiClientProvider;

  public CampaignCheckInActivityMembersInjector(Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider, Provider<CampaignService> blockchainApiClientProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.profileProvider = profileProvider;
    this.blockchainApiClientProvider = blockchainApiClientProvider;
  }

  public static MembersInjector<CampaignCheckInActivity> create(Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider, Provider<CampaignService> blockchainApiClientProvider) {
    return new CampaignCheckInActivityMembersInjector(loginManagerProvider, profileProvider, blockchainApiClientProvider);
  }

  @Override
  public void injectMembers(CampaignCheckInActivity instance) {
    // A null activity is rejected before any provider is asked, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws here, the fields already assigned keep their new values, and the later
    // ones keep their old values.
    instance.loginManager = loginManagerProvider.get();
    instance.profile = profileProvider.get();
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance first. A null instance still runs get(),
   * and then the assignment throws NullPointerException.
   */
  public static void injectLoginManager(CampaignCheckInActivity instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectProfile(CampaignCheckInActivity instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }

  public static void injectBlockchainApiClient(CampaignCheckInActivity instance, Provider<CampaignService> blockchainApiClientProvider) {
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }
}
