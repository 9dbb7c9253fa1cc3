/*
 * Injects the three dependencies of ToolsFragment. create wraps the providers in an injector, and
 * injectMembers sets all three fields in one call. The static inject methods set a single field on
 * a given fragment from a given provider, without an injector instance.
 */
package com.am.amlmobile.tools;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets amsApiClient, profile and loginManager on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class ToolsFragmentMembersInjector implements MembersInjector<ToolsFragment> {
  private final Provider<LoyaltyService> amsApiClientProvider;
  private final Provider<Profile> profileProvider;
  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Keeps the providers as given; nothing is resolved until injectMembers or a static inject
   * method runs.
   */
  public ToolsFragmentMembersInjector(Provider<LoyaltyService> amsApiClientProvider, Provider<Profile> profileProvider, Provider<LoginManager> loginManagerProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
    this.profileProvider = profileProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<ToolsFragment> create(Provider<LoyaltyService> amsApiClientProvider, Provider<Profile> profileProvider, Provider<LoginManager> loginManagerProvider) {
    return new ToolsFragmentMembersInjector(amsApiClientProvider, profileProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(ToolsFragment instance) {
    // A null fragment throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields before it stay
    // set and those after it keep their old values.
    instance.amsApiClient = amsApiClientProvider.get();
    instance.profile = profileProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectAmsApiClient(ToolsFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectProfile(ToolsFragment instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }

  public static void injectLoginManager(ToolsFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
