/*
 * Exposes ServiceModule's Dp interceptor flag as a Boolean binding, matching the add-interceptor
 * input of DpOkHttpClientProvider. The module is asked on every get(), and a null answer throws
 * NullPointerException.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DpAddAkamaiInterceptorProvider implements Factory<Boolean> {
  private final ServiceModule module;

  public DpAddAkamaiInterceptorProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideDpAddAkamaiInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new DpAddAkamaiInterceptorProvider(module);
  }
}
