/*
 * Supplies the Ams base URL String from ServiceModule.provideAmsBaseUrl on each get(). A null URL
 * becomes a NullPointerException here instead of being passed on.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmsBaseUrlProvider implements Factory<String> {
  private final ServiceModule module;

  public AmsBaseUrlProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public String get() {
    return Preconditions.checkNotNull(module.provideAmsBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ServiceModule module) {
    return new AmsBaseUrlProvider(module);
  }
}
