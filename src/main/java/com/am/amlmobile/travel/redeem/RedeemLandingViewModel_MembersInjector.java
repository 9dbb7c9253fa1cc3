/*
 * Dagger members injector for RedeemLandingViewModel. It keeps four providers; injectMembers takes
 * one value from each and writes it into the matching field of an already constructed view model.
 * The static create method is the factory for the injector. Each injection calls get on every
 * provider anew, so whether instances are shared between view models depends entirely on how the
 * providers are scoped.
 */
package com.am.amlmobile.travel.redeem;

import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.AfrApiService;
import com.am.amlmobile.api.MainApiService;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemLandingViewModel_MembersInjector implements MembersInjector<RedeemLandingViewModel> {
  private final Provider<AfrApiService> afrApiClientProvider;

  private final Provider<MainApiService> aemApiClientProvider;

  private final Provider<AdobeTargetManager> adobeTargetManagerProvider;

  private final Provider<Gson> gsonProvider;

  public RedeemLandingViewModel_MembersInjector(Provider<AfrApiService> afrApiClientProvider, Provider<MainApiService> aemApiClientProvider, Provider<AdobeTargetManager> adobeTargetManagerProvider, Provider<Gson> gsonProvider) {
    this.afrApiClientProvider = afrApiClientProvider;
    this.aemApiClientProvider = aemApiClientProvider;
    this.adobeTargetManagerProvider = adobeTargetManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RedeemLandingViewModel> create(Provider<AfrApiService> afrApiClientProvider, Provider<MainApiService> aemApiClientProvider, Provider<AdobeTargetManager> adobeTargetManagerProvider, Provider<Gson> gsonProvider) {
    return (MembersInjector<RedeemLandingViewModel>)
        new RedeemLandingViewModel_MembersInjector(afrApiClientProvider, aemApiClientProvider, adobeTargetManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RedeemLandingViewModel instance) {
    // Fails fast with a descriptive NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another in declaration order; if a provider throws, the fields
    // before it are already set and the later ones are not.
    instance.afrApiClient = this.afrApiClientProvider.get();
    instance.aemApiClient = this.aemApiClientProvider.get();
    instance.adobeTargetManager = this.adobeTargetManagerProvider.get();
    instance.gson = this.gsonProvider.get();
  }
}
