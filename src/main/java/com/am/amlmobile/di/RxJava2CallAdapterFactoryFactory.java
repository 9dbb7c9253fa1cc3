/*
 * Supplies the RxJava 2 call adapter factory for Dagger. Every get() calls
 * ServiceModule.provideRxJava2CallAdapterFactory, keeps nothing between calls, and throws a
 * NullPointerException if the module returns null.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final ServiceModule module;

  public RxJava2CallAdapterFactoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return Preconditions.checkNotNull(
        module.provideRxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJava2CallAdapterFactory> create(ServiceModule module) {
    return new RxJava2CallAdapterFactoryFactory(module);
  }
}
