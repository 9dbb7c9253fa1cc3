/*
 * Exposes ServiceModule.provideDpEnableCache as a Boolean, the enableCache input of
 * DpOkHttpClientProvider. The module is asked afresh on each get(), and a null result throws
 * NullPointerException.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DpEnableCacheProvider implements Factory<Boolean> {
  private final ServiceModule module;

  public DpEnableCacheProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideDpEnableCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new DpEnableCacheProvider(module);
  }
}
