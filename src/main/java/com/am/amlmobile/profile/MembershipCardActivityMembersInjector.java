/*
 * Dagger members injector for MembershipCardActivity. injectMembers fills profile, amsApiClient
 * and loginManager from the three providers given at construction, and each static inject method
 * fills one field from the provider passed to it. The activity's fields are assigned directly, so
 * they must be visible from this package.
 */
package com.am.amlmobile.profile;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets profile, amsApiClient and loginManager on the activity from their providers, which are asked again on
 * every injection.
 */
public final class MembershipCardActivityMembersInjector implements MembersInjector<MembershipCardActivity> {
  private final Provider<Profile> profileProvider;
  private final Provider<LoyaltyService> amsApiClientProvider;
  private final Provider<LoginManager> loginManagerProvider;

  public MembershipCardActivityMembersInjector(Provider<Profile> profileProvider, Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    this.profileProvider = profileProvider;
    this.amsApiClientProvider = amsApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<MembershipCardActivity> create(Provider<Profile> profileProvider, Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    return new MembershipCardActivityMembersInjector(profileProvider, amsApiClientProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(MembershipCardActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns in the order profile, API client, login manager, calling each provider once.
    instance.profile = profileProvider.get();
    instance.amsApiClient = amsApiClientProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

  /**
   * The static variants do no null check, so a null instance throws when its field is written.
   */
  public static void injectProfile(MembershipCardActivity instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }

  public static void injectAmsApiClient(MembershipCardActivity instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectLoginManager(MembershipCardActivity instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
