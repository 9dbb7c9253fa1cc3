/*
 * Dagger MembersInjector that fills NearMeService.aemApiClient from a MainApiService Provider.
 */
package com.am.amlmobile.nearme.service;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NearMeServiceMembersInjector implements MembersInjector<NearMeService> {
  private final Provider<MainApiService> aemApiClientProvider;

  public NearMeServiceMembersInjector(Provider<MainApiService> aemApiClientProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
  }

  public static MembersInjector<NearMeService> create(
      Provider<MainApiService> aemApiClientProvider) {
    return new NearMeServiceMembersInjector(aemApiClientProvider);
  }

  @Override
  public void injectMembers(NearMeService instance) {
    // A null instance gets an explicit NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aemApiClient = aemApiClientProvider.get();
  }

  // Static variant without the null check; the provider is queried on each call.
  public static void injectAemApiClient(NearMeService instance,
      Provider<MainApiService> aemApiClientProvider) {
    instance.aemApiClient = aemApiClientProvider.get();
  }
}
