/*
 * Supplies the Boolean that controls whether the ApiMgmt client adds AkamaiTokenInterceptor. It
 * calls ServiceModule.provideApiMgmtAddAkamaiInterceptor on every get() and throws a
 * NullPointerException if that returns null.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiMgmtAddAkamaiInterceptorFactory implements Factory<Boolean> {
  private final ServiceModule module;

  public ApiMgmtAddAkamaiInterceptorFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.provideApiMgmtAddAkamaiInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new ApiMgmtAddAkamaiInterceptorFactory(module);
  }
}
