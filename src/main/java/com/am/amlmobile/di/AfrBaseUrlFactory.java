/*
 * Supplies the String returned by ServiceModule.provideAfrBaseUrl as an injectable value. The
 * module is called each time get() runs.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfrBaseUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public AfrBaseUrlFactory(ServiceModule module) {
    this.module = module;
  }

  public static Factory<String> create(ServiceModule module) {
    return new AfrBaseUrlFactory(module);
  }

  @Override
  public String get() {
    // A null URL fails here with NullPointerException, not later where the string is used.
    return Preconditions.checkNotNull(
        module.provideAfrBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
