/*
 * Exposes the Boolean from ServiceModule.provideAfrEnableCache as an injectable value. The module
 * is consulted again on every get().
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfrEnableCacheFactory implements Factory<Boolean> {
  private final ServiceModule module;

  public AfrEnableCacheFactory(ServiceModule module) {
    this.module = module;
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new AfrEnableCacheFactory(module);
  }

  @Override
  public Boolean get() {
    // Null is turned into a NullPointerException with the message below, so callers may safely
    // unbox the result.
    return Preconditions.checkNotNull(
        module.provideAfrEnableCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
