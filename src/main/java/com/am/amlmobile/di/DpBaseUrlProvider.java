/*
 * Supplies the Dp base URL String from ServiceModule.provideDpBaseUrl, the type a Retrofit factory
 * takes as baseUrlProvider. Each get() asks the module again, and a null URL throws
 * NullPointerException.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DpBaseUrlProvider implements Factory<String> {
  private final ServiceModule module;

  public DpBaseUrlProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public String get() {
    return Preconditions.checkNotNull(module.provideDpBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ServiceModule module) {
    return new DpBaseUrlProvider(module);
  }
}
