/*
 * Builds a SharingManager for Dagger from the Context provider through
 * AppModule.provideSharingManager. Each get() reads the Context again and asks the module for a
 * new result, and a null result is rejected with a NullPointerException.
 */
package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.share.SharingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharingManagerFactory implements Factory<SharingManager> {
  private final AppModule module;

  /**
   * Read only inside get(), so the Context is resolved when a SharingManager is requested.
   */
  private final Provider<Context> contextProvider;

  public SharingManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharingManager get() {
    return Preconditions.checkNotNull(
        module.provideSharingManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharingManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharingManagerFactory(module, contextProvider);
  }
}
