/*
 * Builds SplashHotfixPatches for Dagger from three providers: a Context, a LoyaltyService and a
 * LoginManager. get() reads all three and hands them to AppModule.provideSplashHotfixPatches.
 * Because the providers are only read at that point, the LoyaltyService and its network chain are
 * resolved only when the patches object is first requested. Nothing is kept between calls, and a
 * null result throws a NullPointerException.
 */
package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.splash.SplashHotfixPatches;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashHotfixPatchesFactory implements Factory<SplashHotfixPatches> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoyaltyService> amsApiClientProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public SplashHotfixPatchesFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<LoyaltyService> amsApiClientProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.amsApiClientProvider = amsApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public SplashHotfixPatches get() {
    // Providers are read in order: Context, then LoyaltyService, then LoginManager. An exception
    // while resolving the LoyaltyService means the LoginManager is never requested.
    return Preconditions.checkNotNull(
        module.provideSplashHotfixPatches(
            contextProvider.get(), amsApiClientProvider.get(), loginManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashHotfixPatches> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<LoyaltyService> amsApiClientProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new SplashHotfixPatchesFactory(
        module, contextProvider, amsApiClientProvider, loginManagerProvider);
  }
}
