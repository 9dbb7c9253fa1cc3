/*
 * Fills TravelProductDetailsFragment's package-private aemApiClient from a Dagger Provider of
 * MainApiService. The provider is stored when the injector is built and queried on each call to
 * injectMembers or injectAemApiClient, so the scope of its binding decides whether instances are
 * shared.
 */
package com.am.amlmobile.pillars.travel;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelProductDetailsFragment_MembersInjector implements MembersInjector<TravelProductDetailsFragment> {
  private final Provider<MainApiService> aemApiClientProvider;

  public TravelProductDetailsFragment_MembersInjector(Provider<MainApiService> aemApiClientProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
  }

  public static MembersInjector<TravelProductDetailsFragment> create(
      Provider<MainApiService> aemApiClientProvider) {
    return new TravelProductDetailsFragment_MembersInjector(aemApiClientProvider);
  }

  @Override
  public void injectMembers(TravelProductDetailsFragment instance) {
    // A null fragment fails fast with a NullPointerException, and the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aemApiClient = aemApiClientProvider.get();
  }

  public static void injectAemApiClient(TravelProductDetailsFragment instance,
      Provider<MainApiService> aemApiClientProvider) {
    instance.aemApiClient = aemApiClientProvider.get();
  }
}
