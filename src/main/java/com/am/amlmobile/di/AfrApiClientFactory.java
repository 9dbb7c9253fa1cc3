/*
 * Produces an AfrApiService by passing ServiceModule.provideAfrApiClient an AfrMilesApi and an
 * Android Context. Both are pulled from their providers only when get() runs. Nothing is built at
 * construction, so the providers' own scoping decides whether the same AfrMilesApi or Context is
 * reused across calls.
 */
package com.am.amlmobile.di;

import android.content.Context;
import com.am.amlmobile.AfrMilesApi;
import com.am.amlmobile.api.AfrApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AfrApiClientFactory implements Factory<AfrApiService> {
  private final ServiceModule module;

  private final Provider<AfrMilesApi> afrServiceProvider;

  private final Provider<Context> contextProvider;

  public AfrApiClientFactory(
      ServiceModule module,
      Provider<AfrMilesApi> afrServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.afrServiceProvider = afrServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static counterpart of the constructor. The service provider comes before the context provider,
   * matching the order in which get() passes them to the module.
   */
  public static Factory<AfrApiService> create(
      ServiceModule module,
      Provider<AfrMilesApi> afrServiceProvider,
      Provider<Context> contextProvider) {
    return new AfrApiClientFactory(module, afrServiceProvider, contextProvider);
  }

  @Override
  public AfrApiService get() {
    // The AfrMilesApi provider is read before the Context provider. A null result from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAfrApiClient(afrServiceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
