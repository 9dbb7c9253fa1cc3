/*
 * Exposes the Boolean returned by ServiceModule.provideAfrAddAkamaiInterceptor as an injectable
 * value. The module is asked again on every get().
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfrAddAkamaiInterceptorFactory implements Factory<Boolean> {
  private final ServiceModule module;

  public AfrAddAkamaiInterceptorFactory(ServiceModule module) {
    this.module = module;
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new AfrAddAkamaiInterceptorFactory(module);
  }

  @Override
  public Boolean get() {
    // Null is rejected with NullPointerException, so consumers can unbox the result without a null
    // check.
    return Preconditions.checkNotNull(
        module.provideAfrAddAkamaiInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
