/*
 * Exposes the Boolean from ServiceModule.provideBlockchainAllowUnsafeClient as an injectable
 * value. The module is called again on every get().
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockchainAllowUnsafeFactory implements Factory<Boolean> {
  private final ServiceModule module;

  public BlockchainAllowUnsafeFactory(ServiceModule module) {
    this.module = module;
  }

  public static Factory<Boolean> create(ServiceModule module) {
    return new BlockchainAllowUnsafeFactory(module);
  }

  @Override
  public Boolean get() {
    // A null from the module throws NullPointerException here, not later when a consumer unboxes
    // it.
    return Preconditions.checkNotNull(
        module.provideBlockchainAllowUnsafeClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
