/*
 * Injects the loyalty client and login manager into ClaimMissingMilesClaimSummaryFragment.
 * injectMembers sets both fields in one call, while the static inject methods each set one field
 * from a given provider without an injector instance.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets amsApiClient and loginManager on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class ClaimMissingMilesClaimSummaryFragmentMembersInjector implements MembersInjector<ClaimMissingMilesClaimSummaryFragment> {
  private final Provider<LoyaltyService> amsApiClientProvider;
  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Providers are stored unresolved; each injection calls get() on them again.
   */
  public ClaimMissingMilesClaimSummaryFragmentMembersInjector(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    this.amsApiClientProvider = amsApiClientProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<ClaimMissingMilesClaimSummaryFragment> create(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
    return new ClaimMissingMilesClaimSummaryFragmentMembersInjector(amsApiClientProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(ClaimMissingMilesClaimSummaryFragment instance) {
    // A null fragment throws here, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // amsApiClient is set before loginManager; if the first provider throws, neither field
    // changes.
    instance.amsApiClient = amsApiClientProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

  /**
   * These static setters skip the null check, so a null fragment fails on the assignment after the
   * provider has been asked.
   */
  public static void injectAmsApiClient(ClaimMissingMilesClaimSummaryFragment instance, Provider<LoyaltyService> amsApiClientProvider) {
    instance.amsApiClient = amsApiClientProvider.get();
  }

  public static void injectLoginManager(ClaimMissingMilesClaimSummaryFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
