/*
 * Supplies the String from ServiceModule.provideBlockchainBaseUrl as an injectable value. The
 * module is called again on each get().
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockchainBaseUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public BlockchainBaseUrlFactory(ServiceModule module) {
    this.module = module;
  }

  public static Factory<String> create(ServiceModule module) {
    return new BlockchainBaseUrlFactory(module);
  }

  @Override
  public String get() {
    // A null URL throws NullPointerException here, so a missing value fails where it is requested,
    // not where it is used.
    return Preconditions.checkNotNull(
        module.provideBlockchainBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
