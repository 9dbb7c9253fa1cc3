/*
 * Supplies the fragment's LoyaltyService: injectMembers takes a value from the Provider and
 * assigns it to amsApiClient. That field is package-private, so it can be set directly from this
 * same package. create and the constructor only store the provider, and injectAmsApiClient does
 * the same assignment for a given instance and provider.
 */
package com.am.amlmobile.massresetpin;

import com.am.amlmobile.api.LoyaltyService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MassResetPinGetResetLinkFragment_MembersInjector implements MembersInjector<MassResetPinGetResetLinkFragment> {
  private final Provider<LoyaltyService> amsApiClientProvider;

  public MassResetPinGetResetLinkFragment_MembersInjector(Provider<LoyaltyService> amsApiClientProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
  }

  public static MembersInjector<MassResetPinGetResetLinkFragment> create(Provider<LoyaltyService> amsApiClientProvider) {
    return new MassResetPinGetResetLinkFragment_MembersInjector(amsApiClientProvider);
  }

  @Override
  public void injectMembers(MassResetPinGetResetLinkFragment instance) {
    // A null target is rejected with NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectAmsApiClient(MassResetPinGetResetLinkFragment instance,
      Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }
}
