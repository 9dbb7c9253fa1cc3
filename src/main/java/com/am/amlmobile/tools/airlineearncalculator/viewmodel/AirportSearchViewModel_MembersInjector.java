/*
 * Dagger member injector for AirportSearchViewModel. It holds a Provider of LoyaltyService and, on
 * injection, assigns provider.get() to the instance's amsApiClient field. Because it assigns the
 * field directly, that field has to stay non-private and in this package.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportSearchViewModel_MembersInjector implements MembersInjector<AirportSearchViewModel> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public AirportSearchViewModel_MembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<AirportSearchViewModel> create(
      Provider<LoyaltyService> amsApiClientProvider) {
    return new AirportSearchViewModel_MembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(AirportSearchViewModel instance) {
    // A null instance is rejected with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectAmsApiClient(AirportSearchViewModel instance,
      Provider<LoyaltyService> amsApiClientProvider) {
    // Static form of the same assignment, taking the provider as an argument; every call asks the
    // provider again.
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
