/*
 * Produces the TokenService by passing an AuthApi, an AuthService and a Context to
 * ServiceModule.provideDpApiClient, fetching each from its provider on every get().
 * AppModule.provideLoginUtils needs this TokenService type to build a ClientHolder, so that
 * binding rests on this one.
 */
package com.am.amlmobile.di;

import android.content.Context;
import com.am.amlmobile.AuthApi;
import com.am.amlmobile.api.TokenService;
import com.am.amlmobile.auth.AuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DpApiClientProvider implements Factory<TokenService> {
  private final ServiceModule module;

  private final Provider<AuthApi> loginServiceProvider;

  private final Provider<AuthService> apiMgmtServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * The field names loginServiceProvider and apiMgmtServiceProvider do not echo their types,
   * AuthApi and AuthService. Swapping the two arguments here or in create fails to compile only
   * because those types differ.
   */
  public DpApiClientProvider(ServiceModule module, Provider<AuthApi> loginServiceProvider,
      Provider<AuthService> apiMgmtServiceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
    this.apiMgmtServiceProvider = apiMgmtServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override 
  public TokenService get() {
    return Preconditions.checkNotNull(
        module.provideDpApiClient(loginServiceProvider.get(), apiMgmtServiceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenService> create(ServiceModule module,
      Provider<AuthApi> loginServiceProvider, Provider<AuthService> apiMgmtServiceProvider,
      Provider<Context> contextProvider) {
    return new DpApiClientProvider(module, loginServiceProvider, apiMgmtServiceProvider, contextProvider);
  }
}
