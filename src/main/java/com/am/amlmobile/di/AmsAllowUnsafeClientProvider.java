/*
 * Exposes ServiceModule.provideAmsAllowUnsafeClient as a Boolean binding, the type an OkHttpClient
 * factory takes as its allowUnsafeClient input. It asks the module afresh on each get() and throws
 * on null.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmsAllowUnsafeClientProvider implements Factory<Boolean> {
  private final ServiceModule module;

  public AmsAllowUnsafeClientProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideAmsAllowUnsafeClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new AmsAllowUnsafeClientProvider(module);
  }
}
