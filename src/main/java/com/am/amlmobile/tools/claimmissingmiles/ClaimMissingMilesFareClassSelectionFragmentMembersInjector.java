/*
 * Injects the loyalty client into ClaimMissingMilesFareClassSelectionFragment. injectMembers sets
 * the one field after a null check, and the static injectAmsApiClient sets it on a given fragment
 * from a given provider, with no injector instance needed.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets amsApiClient on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class ClaimMissingMilesFareClassSelectionFragmentMembersInjector implements MembersInjector<ClaimMissingMilesFareClassSelectionFragment> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public ClaimMissingMilesFareClassSelectionFragmentMembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<ClaimMissingMilesFareClassSelectionFragment> create(Provider<LoyaltyService> amsApiClientProvider) {
    return new ClaimMissingMilesFareClassSelectionFragmentMembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(ClaimMissingMilesFareClassSelectionFragment instance) {
    // Checked before the provider is asked, so a null fragment leaves the provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amsApiClient = amsApiClientProvider.get();
  }

  /**
   * No null check here: the provider is asked first, then the assignment fails on a null fragment.
   */
  public static void injectAmsApiClient(ClaimMissingMilesFareClassSelectionFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
