/*
 * Builds the CampaignApi by giving ServiceModule.provideBlockchainService the Retrofit from
 * retrofitProvider. The Retrofit is fetched each time get() is called, not once at construction.
 */
package com.am.amlmobile.di;

import com.am.amlmobile.CampaignApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BlockchainServiceFactory implements Factory<CampaignApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BlockchainServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<CampaignApi> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new BlockchainServiceFactory(module, retrofitProvider);
  }

  @Override
  public CampaignApi get() {
    // A null CampaignApi from the module throws NullPointerException with the message below, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideBlockchainService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
