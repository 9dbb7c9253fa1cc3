/*
 * Sets the two API client fields of a BaseLoader from their providers, either both at once through
 * injectMembers or one at a time through the static helpers.
 */
package com.am.amlmobile.content;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseLoaderMembersInjector implements MembersInjector<BaseLoader> {
  private final Provider<MainApiService> aemApiClientProvider;
  private final Provider<CampaignService> blockchainApiClientProvider;

  public BaseLoaderMembersInjector(
      Provider<MainApiService> aemApiClientProvider,
      Provider<CampaignService> blockchainApiClientProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
    this.blockchainApiClientProvider = blockchainApiClientProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BaseLoader> create(
      Provider<MainApiService> aemApiClientProvider,
      Provider<CampaignService> blockchainApiClientProvider) {
    return new BaseLoaderMembersInjector(aemApiClientProvider, blockchainApiClientProvider);
  }

  @Override
  public void injectMembers(BaseLoader instance) {
    // Rejects a null target before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether that yields a shared or a new instance
    // depends on the provider's binding.
    instance.aemApiClient = aemApiClientProvider.get();
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }

  public static void injectAemApiClient(
      BaseLoader instance, Provider<MainApiService> aemApiClientProvider) {
    instance.aemApiClient = aemApiClientProvider.get();
  }

  public static void injectBlockchainApiClient(
      BaseLoader instance, Provider<CampaignService> blockchainApiClientProvider) {
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }
}
