/*
 * Exposes ServiceModule's Ams interceptor flag as a Boolean binding, the type an OkHttpClient
 * factory takes for its add-interceptor input. The module is asked on every get(), and a null flag
 * throws NullPointerException.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmsAddAkamaiInterceptorProvider implements Factory<Boolean> {
  private final ServiceModule module;

  public AmsAddAkamaiInterceptorProvider(ServiceModule module) {
    this.module = module;
  }

  @Override 
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideAmsAddAkamaiInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new AmsAddAkamaiInterceptorProvider(module);
  }
}
