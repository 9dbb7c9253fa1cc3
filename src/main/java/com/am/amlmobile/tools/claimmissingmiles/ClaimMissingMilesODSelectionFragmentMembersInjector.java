/*
 * Supplies a ClaimMissingMilesODSelectionFragment with its LoyaltyService by writing the
 * provider's value into the fragment's amsApiClient field. The injector is created once with a
 * provider, then injectMembers is called on each fragment instance.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimMissingMilesODSelectionFragmentMembersInjector implements MembersInjector<ClaimMissingMilesODSelectionFragment> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public ClaimMissingMilesODSelectionFragmentMembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<ClaimMissingMilesODSelectionFragment> create(Provider<LoyaltyService> amsApiClientProvider) {
      return new ClaimMissingMilesODSelectionFragmentMembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(ClaimMissingMilesODSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether fragments share one client depends on
    // what the provider returns.
    instance.amsApiClient = amsApiClientProvider.get();
  }

  /**
   * Static variant without the null check; a null instance fails on the field write itself.
   */
  public static void injectAmsApiClient(ClaimMissingMilesODSelectionFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
