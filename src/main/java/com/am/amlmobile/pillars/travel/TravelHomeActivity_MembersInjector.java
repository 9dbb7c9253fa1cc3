/*
 * Fills TravelHomeActivity's package-private aemApiClient field from a Dagger Provider of
 * MainApiService. Both injectMembers and the static injectAemApiClient call the provider's get()
 * each time they run, so whether instances are shared depends on how the provider is scoped.
 */
package com.am.amlmobile.pillars.travel;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelHomeActivity_MembersInjector implements MembersInjector<TravelHomeActivity> {
  private final Provider<MainApiService> aemApiClientProvider;

  public TravelHomeActivity_MembersInjector(Provider<MainApiService> aemApiClientProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
  }

  public static MembersInjector<TravelHomeActivity> create(
      Provider<MainApiService> aemApiClientProvider) {
    return new TravelHomeActivity_MembersInjector(aemApiClientProvider);
  }

  @Override
  public void injectMembers(TravelHomeActivity instance) {
    // A null activity fails with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aemApiClient = aemApiClientProvider.get();
  }

  public static void injectAemApiClient(TravelHomeActivity instance,
      Provider<MainApiService> aemApiClientProvider) {
    instance.aemApiClient = aemApiClientProvider.get();
  }
}
