/*
 * Dagger member injector for CabinResultViewModel. It holds a Provider of LoyaltyService and, when
 * injecting, assigns a fresh get() result to the instance's package-visible amsApiClient field.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CabinResultViewModel_MembersInjector implements MembersInjector<CabinResultViewModel> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public CabinResultViewModel_MembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<CabinResultViewModel> create(
      Provider<LoyaltyService> amsApiClientProvider) {
    return new CabinResultViewModel_MembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(CabinResultViewModel instance) {
    // A null instance is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectAmsApiClient(CabinResultViewModel instance,
      Provider<LoyaltyService> amsApiClientProvider) {
    // Static form of the same assignment, using a provider passed in on each call.
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
