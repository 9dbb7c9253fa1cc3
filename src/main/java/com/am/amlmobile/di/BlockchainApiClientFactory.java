/*
 * Produces a CampaignService by passing ServiceModule.provideBlockchainApiClient a CampaignApi and
 * an Android Context. Both are resolved from their providers only when get() is called. The
 * constructor just stores the providers, so each get() reaches the module again. Whether the same
 * CampaignApi or Context comes back depends on how those providers are scoped.
 */
package com.am.amlmobile.di;

import android.content.Context;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.CampaignApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlockchainApiClientFactory implements Factory<CampaignService> {
  private final ServiceModule module;

  private final Provider<CampaignApi> blockchainServiceProvider;

  private final Provider<Context> contextProvider;

  public BlockchainApiClientFactory(
      ServiceModule module,
      Provider<CampaignApi> blockchainServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.blockchainServiceProvider = blockchainServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static counterpart of the constructor. The CampaignApi provider is listed before the Context
   * provider, the same order get() uses when calling the module.
   */
  public static Factory<CampaignService> create(
      ServiceModule module,
      Provider<CampaignApi> blockchainServiceProvider,
      Provider<Context> contextProvider) {
    return new BlockchainApiClientFactory(module, blockchainServiceProvider, contextProvider);
  }

  @Override
  public CampaignService get() {
    // The CampaignApi provider is read first, then the Context provider. A null service from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBlockchainApiClient(blockchainServiceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
