/*
 * Sets the three injected fields of a SplashActivity in one pass. The constructor keeps one
 * provider per field, and create is the factory entry that builds the injector. injectMembers asks
 * each provider once and assigns the result straight to the activity's field, so those fields must
 * be visible from this package.
 */
package com.am.amlmobile.splash;

import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the content API client, the login manager and the hotfix patches of a SplashActivity from
 * the component's providers.
 */
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  /**
   * One provider per injected field. They are kept unresolved, so each injection asks them afresh.
   */
  private final Provider<MainApiService> aemApiClientProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<SplashHotfixPatches> splashHotfixPatchesProvider;

  public SplashActivityMembersInjector(
      Provider<MainApiService> aemApiClientProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<SplashHotfixPatches> splashHotfixPatchesProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.splashHotfixPatchesProvider = splashHotfixPatchesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<MainApiService> aemApiClientProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<SplashHotfixPatches> splashHotfixPatchesProvider) {
    return new SplashActivityMembersInjector(
        aemApiClientProvider, loginManagerProvider, splashHotfixPatchesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here, before any provider is asked or any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aemApiClient = aemApiClientProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.splashHotfixPatches = splashHotfixPatchesProvider.get();
  }
}
