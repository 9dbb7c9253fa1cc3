/*
 * Injects the loyalty client into ClaimMissingMilesCabinClassSelectionFragment. injectMembers sets
 * the field after a null check, and the static injectAmsApiClient sets the same field on a given
 * fragment from a given provider without an injector instance.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets amsApiClient on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class ClaimMissingMilesCabinClassSelectionFragmentMembersInjector implements MembersInjector<ClaimMissingMilesCabinClassSelectionFragment> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public ClaimMissingMilesCabinClassSelectionFragmentMembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<ClaimMissingMilesCabinClassSelectionFragment> create(Provider<LoyaltyService> amsApiClientProvider) {
    return new ClaimMissingMilesCabinClassSelectionFragmentMembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(ClaimMissingMilesCabinClassSelectionFragment instance) {
    // A null fragment throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amsApiClient = amsApiClientProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null fragment fails on the field
   * assignment after the provider has been asked.
   */
  public static void injectAmsApiClient(ClaimMissingMilesCabinClassSelectionFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
