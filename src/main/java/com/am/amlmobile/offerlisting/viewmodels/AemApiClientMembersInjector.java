/*
 * Dagger members injector for OfferListViewModel. It fills three fields, aemApiClient,
 * adobeTargetManager and gson, each from its own provider. create and the constructor only store
 * the providers; the values are fetched when injectMembers runs, and a null instance is rejected
 * with a NullPointerException.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.MainApiService;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AemApiClientMembersInjector implements MembersInjector<OfferListViewModel> {
  private final Provider<MainApiService> aemApiClientProvider;

  private final Provider<AdobeTargetManager> adobeTargetManagerProvider;

  private final Provider<Gson> gsonProvider;

  public AemApiClientMembersInjector(
      Provider<MainApiService> aemApiClientProvider,
      Provider<AdobeTargetManager> adobeTargetManagerProvider,
      Provider<Gson> gsonProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
    this.adobeTargetManagerProvider = adobeTargetManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OfferListViewModel> create(
      Provider<MainApiService> aemApiClientProvider,
      Provider<AdobeTargetManager> adobeTargetManagerProvider,
      Provider<Gson> gsonProvider) {
    return new AemApiClientMembersInjector(
        aemApiClientProvider, adobeTargetManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(OfferListViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() from its provider on every injection; whether that gives a new
    // or a shared object depends on how the binding is scoped.
    instance.aemApiClient = aemApiClientProvider.get();
    instance.adobeTargetManager = adobeTargetManagerProvider.get();
    instance.gson = gsonProvider.get();
  }
}
