/*
 * Supplies the Retrofit body converter for Dagger by calling ServiceModule.provideGsonConverter on
 * every get(); a null result throws a NullPointerException with the fixed message.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class GsonConverterProviderFactory implements Factory<Converter.Factory> {
  private final ServiceModule module;

  public GsonConverterProviderFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideGsonConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(ServiceModule module) {
    return new GsonConverterProviderFactory(module);
  }
}
