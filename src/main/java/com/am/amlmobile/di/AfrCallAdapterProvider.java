/*
 * Hands out the Retrofit CallAdapter.Factory that ServiceModule.provideCallAdapter returns. It
 * calls the module anew on each get() and raises a NullPointerException with a fixed message if
 * the module returns null.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.CallAdapter;

public final class AfrCallAdapterProvider implements Factory<CallAdapter.Factory> {
  private final ServiceModule module;

  public AfrCallAdapterProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public CallAdapter.Factory get() {
    return Preconditions.checkNotNull(module.provideCallAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(ServiceModule module) {
    return new AfrCallAdapterProvider(module);
  }
}
