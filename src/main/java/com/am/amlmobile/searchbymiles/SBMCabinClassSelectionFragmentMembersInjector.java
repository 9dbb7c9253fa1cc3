/*
 * Dagger member injector for the cabin-class fragment. injectMembers fills its amsApiClient field
 * from the provider, and the static injectAmsApiClient sets that one field in the same way.
 */
package com.am.amlmobile.searchbymiles;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets amsApiClient on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class SBMCabinClassSelectionFragmentMembersInjector implements MembersInjector<SBMCabinClassSelectionFragment> {
  /**
   * A provider is kept instead of a resolved service, so each injection takes whatever the
   * provider returns at that time.
   */
  private final Provider<LoyaltyService> amsApiClientProvider;

  public SBMCabinClassSelectionFragmentMembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<SBMCabinClassSelectionFragment> create(Provider<LoyaltyService> amsApiClientProvider) {
    return new SBMCabinClassSelectionFragmentMembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(SBMCabinClassSelectionFragment instance) {
    // A null fragment fails here with an explicit message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amsApiClient = amsApiClientProvider.get();
  }

  /**
   * This static form has no null check, so a null instance fails on the assignment.
   */
  public static void injectAmsApiClient(SBMCabinClassSelectionFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
