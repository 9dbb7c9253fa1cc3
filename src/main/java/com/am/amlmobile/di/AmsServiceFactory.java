/*
 * Creates the LoyaltyApi endpoint interface for Dagger by taking a Retrofit from its provider and
 * passing it to ServiceModule.provideAmsService. Each get() fetches a Retrofit anew and rejects a
 * null result with a NullPointerException.
 */
package com.am.amlmobile.di;

import com.am.amlmobile.LoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AmsServiceFactory implements Factory<LoyaltyApi> {
  private final ServiceModule module;

  /**
   * Read only inside get(), so the Retrofit is resolved when an API is requested, not when this
   * factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AmsServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApi get() {
    return Preconditions.checkNotNull(
        module.provideAmsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoyaltyApi> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AmsServiceFactory(module, retrofitProvider);
  }
}
