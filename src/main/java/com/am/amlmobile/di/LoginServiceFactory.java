/*
 * Produces the AuthApi endpoint interface for Dagger by taking a Retrofit from its provider and
 * passing it to ServiceModule.provideLoginService. Each get() fetches the Retrofit again, and a
 * null result is rejected with a NullPointerException.
 */
package com.am.amlmobile.di;

import com.am.amlmobile.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginServiceFactory implements Factory<AuthApi> {
  private final ServiceModule module;

  /**
   * Only read inside get(), so the Retrofit is resolved when an AuthApi is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LoginServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return Preconditions.checkNotNull(
        module.provideLoginService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApi> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginServiceFactory(module, retrofitProvider);
  }
}
