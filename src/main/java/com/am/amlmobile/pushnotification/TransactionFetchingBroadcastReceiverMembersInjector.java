/*
 * Dagger members injector for TransactionFetchingBroadcastReceiver. It holds two providers and, on
 * each injectMembers call, writes one value from each into the receiver's amsApiClient and
 * loginManager fields.
 */
package com.am.amlmobile.pushnotification;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the member API client and the login manager of a TransactionFetchingBroadcastReceiver.
 */
public final class TransactionFetchingBroadcastReceiverMembersInjector
    implements MembersInjector<TransactionFetchingBroadcastReceiver> {
  private final Provider<LoyaltyService> amsApiClientProvider;
  private final Provider<LoginManager> loginManagerProvider;

  public TransactionFetchingBroadcastReceiverMembersInjector(
      Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<TransactionFetchingBroadcastReceiver> create(
      Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    return new TransactionFetchingBroadcastReceiverMembersInjector(amsApiClientProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(TransactionFetchingBroadcastReceiver instance) {
    // A null receiver fails with a NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether receivers share an instance depends on each
    // provider's binding.
    instance.amsApiClient = amsApiClientProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }
}
