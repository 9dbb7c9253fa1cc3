/*
 * Turns a Retrofit into the AfrMilesApi by passing retrofitProvider's value to
 * ServiceModule.provideAfrService. It fetches a Retrofit on every get() and rejects a null API
 * with NullPointerException.
 */
package com.am.amlmobile.di;

import com.am.amlmobile.AfrMilesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AfrServiceProvider implements Factory<AfrMilesApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AfrServiceProvider(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public AfrMilesApi get() {
    // When retrofitProvider is an AfrRetrofitProvider, each call here also re-runs
    // provideAfrRetrofit and every provider beneath it.
    return Preconditions.checkNotNull(
        module.provideAfrService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AfrMilesApi> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AfrServiceProvider(module, retrofitProvider);
  }
}
