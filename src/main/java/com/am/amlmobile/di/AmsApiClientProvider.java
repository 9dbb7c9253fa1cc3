/*
 * Produces the LoyaltyService by giving ServiceModule.provideAmsApiClient a LoyaltyApi and a
 * Context, both fetched from their providers on every get(). AppModule.provideSplashHotfixPatches
 * takes this same LoyaltyService type, so that binding can rest on this one once the two are
 * connected.
 */
package com.am.amlmobile.di;

import android.content.Context;
import com.am.amlmobile.LoyaltyApi;
import com.am.amlmobile.api.LoyaltyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AmsApiClientProvider implements Factory<LoyaltyService> {
  private final ServiceModule module;

  private final Provider<LoyaltyApi> amsServiceProvider;

  private final Provider<Context> contextProvider;

  public AmsApiClientProvider(ServiceModule module, Provider<LoyaltyApi> amsServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.amsServiceProvider = amsServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override 
  public LoyaltyService get() {
    // The LoyaltyApi is read before the Context, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAmsApiClient(amsServiceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoyaltyService> create(ServiceModule module,
      Provider<LoyaltyApi> amsServiceProvider, Provider<Context> contextProvider) {
    return new AmsApiClientProvider(module, amsServiceProvider, contextProvider);
  }
}
