/*
 * Exposes the Dp allowUnsafeClient flag from ServiceModule as a Boolean, the type
 * DpOkHttpClientProvider takes for that input. Each get() asks the module again, and a null throws
 * NullPointerException.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DpAllowUnsafeClientProvider implements Factory<Boolean> {
  private final ServiceModule module;

  public DpAllowUnsafeClientProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideDpAllowUnsafeClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new DpAllowUnsafeClientProvider(module);
  }
}
