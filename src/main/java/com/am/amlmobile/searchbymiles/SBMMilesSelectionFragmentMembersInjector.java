/*
 * Dagger member injector for the miles-selection fragment. injectMembers writes loginManager,
 * profile and amsApiClient in that order, each taken from its provider at that moment, and three
 * static methods each set one of those fields alone. Calling create or the constructor gives the
 * same injector.
 */
package com.am.amlmobile.searchbymiles;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets loginManager, profile and amsApiClient on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class SBMMilesSelectionFragmentMembersInjector implements MembersInjector<SBMMilesSelectionFragment> {
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<Profile> profileProvider;
  private final Provider<LoyaltyService> amsApiClientProvider;

  /**
   * The providers are stored in the same order as the fields they feed; create passes them through
   * unchanged.
   */
  public SBMMilesSelectionFragmentMembersInjector(Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider, Provider<LoyaltyService> amsApiClientProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.profileProvider = profileProvider;
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<SBMMilesSelectionFragment> create(Provider<LoginManager> loginManagerProvider, Provider<Profile> profileProvider, Provider<LoyaltyService> amsApiClientProvider) {
    return new SBMMilesSelectionFragmentMembersInjector(loginManagerProvider, profileProvider, amsApiClientProvider);
  }

  @Override
  public void injectMembers(SBMMilesSelectionFragment instance) {
    // The null check comes first, so a null fragment fails before any of its three fields are
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is a new request to its provider, so whether two injections share a login manager,
    // profile or service depends on the provider's scope.
    instance.loginManager = loginManagerProvider.get();
    instance.profile = profileProvider.get();
    instance.amsApiClient = amsApiClientProvider.get();
  }

  /**
   * The static setters skip the null check and set only their own field, leaving the other two as
   * they were.
   */
  public static void injectLoginManager(SBMMilesSelectionFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectProfile(SBMMilesSelectionFragment instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }

  public static void injectAmsApiClient(SBMMilesSelectionFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
