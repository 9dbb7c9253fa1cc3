/*
 * Dagger members injector that sets FAFAirlineSelectionActivity's amsApiClient from a
 * LoyaltyService provider. injectMembers does this for an instance and rejects null, and the
 * static injectAmsApiClient does the same with a given provider.
 */
package com.am.amlmobile.airlineselection;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAFAirlineSelectionActivityMembersInjector implements MembersInjector<FAFAirlineSelectionActivity> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public FAFAirlineSelectionActivityMembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<FAFAirlineSelectionActivity> create(Provider<LoyaltyService> amsApiClientProvider) {
    return new FAFAirlineSelectionActivityMembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(FAFAirlineSelectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection; whether that gives a new or a shared client depends
    // on how the binding is scoped.
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectAmsApiClient(FAFAirlineSelectionActivity instance,
      Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
