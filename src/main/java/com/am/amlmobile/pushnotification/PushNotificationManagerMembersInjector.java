/*
 * Dagger injector for PushNotificationManager. create() wraps a CampaignService provider and a
 * LoginManager provider, and injectMembers fills the manager's blockchainApiClient and
 * loginManager fields from them.
 */
package com.am.amlmobile.pushnotification;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the campaign service and the login manager of the PushNotificationManager.
 */
public final class PushNotificationManagerMembersInjector implements MembersInjector<PushNotificationManager> {
  private final Provider<CampaignService> blockchainApiClientProvider;
  private final Provider<LoginManager> loginManagerProvider;

  public PushNotificationManagerMembersInjector(
      Provider<CampaignService> blockchainApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    this.blockchainApiClientProvider = blockchainApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<PushNotificationManager> create(
      Provider<CampaignService> blockchainApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    return new PushNotificationManagerMembersInjector(blockchainApiClientProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(PushNotificationManager instance) {
    // The null check comes first, so a null manager fails before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order, the campaign service first and then the login
    // manager, and each provider is asked once per call.
    instance.blockchainApiClient = blockchainApiClientProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }
}
