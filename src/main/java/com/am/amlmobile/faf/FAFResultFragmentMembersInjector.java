/*
 * Implements Dagger's MembersInjector for FAFResultFragment with three providers, taken by
 * create() and the constructor in the order LoginManager, LoyaltyService, Profile. injectMembers
 * rejects a null fragment, then writes loginManager, amsApiClient and profile in that order. Each
 * static injectX method writes just its one field from a provider passed in, without an injector
 * and without the null check.
 */
package com.am.amlmobile.faf;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets loginManager, amsApiClient and profile on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class FAFResultFragmentMembersInjector implements MembersInjector<FAFResultFragment> {
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<LoyaltyService> amsApiClientProvider;
  private final Provider<Profile> profileProvider;

  public FAFResultFragmentMembersInjector(Provider<LoginManager> loginManagerProvider, Provider<LoyaltyService> amsApiClientProvider, Provider<Profile> profileProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.amsApiClientProvider = amsApiClientProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<FAFResultFragment> create(Provider<LoginManager> loginManagerProvider, Provider<LoyaltyService> amsApiClientProvider, Provider<Profile> profileProvider) {
    return new FAFResultFragmentMembersInjector(loginManagerProvider, amsApiClientProvider, profileProvider);
  }

  @Override
  public void injectMembers(FAFResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = loginManagerProvider.get();
    instance.amsApiClient = amsApiClientProvider.get();
    // The field holds whatever get() returned at this moment until the fragment is injected again.
    instance.profile = profileProvider.get();
  }

  public static void injectLoginManager(FAFResultFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectAmsApiClient(FAFResultFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectProfile(FAFResultFragment instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }
}
