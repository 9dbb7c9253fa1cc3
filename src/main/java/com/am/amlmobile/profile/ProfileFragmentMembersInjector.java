/*
 * Dagger members injector for ProfileFragment. A component builds it through create() with one
 * provider per injected field, then calls injectMembers on each fragment, which assigns all five
 * fields in one pass. The static inject methods set a single field from a provider the caller
 * passes in, and they skip the null check. The assignments reach the fragment's fields directly,
 * so those fields must stay non-private and visible to this package.
 */
package com.am.amlmobile.profile;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets amsApiClient, blockchainApiClient, profile, loginManager and profileRepository on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Each provider feeds the fragment field with the same stem. The generic type is what that field
   * must accept.
   */
  private final Provider<LoyaltyService> amsApiClientProvider;
  private final Provider<CampaignService> blockchainApiClientProvider;
  private final Provider<Profile> profileProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<ExpiryPolicyViewModel> profileRepositoryProvider;

  public ProfileFragmentMembersInjector(Provider<LoyaltyService> amsApiClientProvider, Provider<CampaignService> blockchainApiClientProvider, Provider<Profile> profileProvider, Provider<LoginManager> loginManagerProvider, Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
    this.blockchainApiClientProvider = blockchainApiClientProvider;
    this.profileProvider = profileProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * The five parameter types all differ, so swapping two arguments fails to compile instead of
   * injecting the wrong object.
   */
  public static MembersInjector<ProfileFragment> create(Provider<LoyaltyService> amsApiClientProvider, Provider<CampaignService> blockchainApiClientProvider, Provider<Profile> profileProvider, Provider<LoginManager> loginManagerProvider, Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
    return new ProfileFragmentMembersInjector(amsApiClientProvider, blockchainApiClientProvider, profileProvider, loginManagerProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The check runs before any provider is asked, so a null fragment never triggers a provider
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in this order. If one throws, the fields before it already hold new
    // values and the fields after it keep their old ones.
    instance.amsApiClient = amsApiClientProvider.get();
    instance.blockchainApiClient = blockchainApiClientProvider.get();
    instance.profile = profileProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
  }

  /**
   * Each static setter calls get() once and overwrites only its own field. A null instance fails
   * at the assignment with a NullPointerException and no message.
   */
  public static void injectAmsApiClient(ProfileFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectBlockchainApiClient(ProfileFragment instance, Provider<CampaignService> blockchainApiClientProvider) {
    instance.blockchainApiClient = blockchainApiClientProvider.get();
  }

  public static void injectProfile(ProfileFragment instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }

  public static void injectLoginManager(ProfileFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectProfileRepository(ProfileFragment instance, Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
    instance.profileRepository = profileRepositoryProvider.get();
  }
}
