/*
 * Implements Dagger's MembersInjector for FAFAirportSelectionActivity with a single LoyaltyService
 * provider. injectMembers rejects a null activity and then writes amsApiClient. The static
 * injectAmsApiClient writes the same field from a provider passed in, with no injector instance
 * needed.
 */
package com.am.amlmobile.faf;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets amsApiClient on the activity from their providers, which are asked again on
 * every injection.
 */
public final class FAFAirportSelectionActivityMembersInjector implements MembersInjector<FAFAirportSelectionActivity> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public FAFAirportSelectionActivityMembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<FAFAirportSelectionActivity> create(Provider<LoyaltyService> amsApiClientProvider) {
    return new FAFAirportSelectionActivityMembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(FAFAirportSelectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amsApiClient = amsApiClientProvider.get();
  }

  /**
   * Has no null check, so a null instance fails with NullPointerException at the field write.
   */
  public static void injectAmsApiClient(FAFAirportSelectionActivity instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
