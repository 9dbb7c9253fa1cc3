/*
 * Supplies the Boolean cache switch for the Ams HTTP client: each get() calls
 * ServiceModule.provideAmsEnableCache() again and throws a NullPointerException with the fixed
 * message if the module returns null.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmsEnableCacheFactory implements Factory<Boolean> {
  private final ServiceModule module;

  public AmsEnableCacheFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.provideAmsEnableCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new AmsEnableCacheFactory(module);
  }
}
