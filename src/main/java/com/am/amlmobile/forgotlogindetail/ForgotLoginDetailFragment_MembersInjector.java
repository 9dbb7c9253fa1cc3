/*
 * Fills the fragment's package-private amsApiClient field from a Provider. injectMembers throws
 * NullPointerException for a null fragment and then assigns what the provider returns. The static
 * injectAmsApiClient makes the same assignment without that null check.
 */
package com.am.amlmobile.forgotlogindetail;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotLoginDetailFragment_MembersInjector implements MembersInjector<ForgotLoginDetailFragment> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public ForgotLoginDetailFragment_MembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<ForgotLoginDetailFragment> create(
      Provider<LoyaltyService> amsApiClientProvider) {
    return new ForgotLoginDetailFragment_MembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(ForgotLoginDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether fragments share one service depends on the
    // provider.
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectAmsApiClient(ForgotLoginDetailFragment instance,
      Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
