/*
 * Sets the API client field of a PartnerDetailsViewModel from a provider, asking the provider for
 * a value on each injectMembers call.
 */
package com.am.amlmobile.pillars.partnerdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.am.amlmobile.api.MainApiService;

public final class PartnerDetailsViewModelMembersInjector implements MembersInjector<PartnerDetailsViewModel> {
  /**
   * Whether each call gets a new client or a shared one depends on how the provider is scoped.
   */
  private final Provider<MainApiService> aemApiClientProvider;

  public PartnerDetailsViewModelMembersInjector(Provider<MainApiService> aemApiClientProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
  }

  public static MembersInjector<PartnerDetailsViewModel> create(
      Provider<MainApiService> aemApiClientProvider) {
    return new PartnerDetailsViewModelMembersInjector(aemApiClientProvider);}

  @Override
  public void injectMembers(PartnerDetailsViewModel instance) {
    if (instance == null) {
      // A null target fails at once instead of failing later at the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the public field directly, so the field must stay accessible from this package.
    instance.aemApiClient = aemApiClientProvider.get();
  }
}
