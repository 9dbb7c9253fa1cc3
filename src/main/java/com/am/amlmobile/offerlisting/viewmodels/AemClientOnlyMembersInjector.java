/*
 * Dagger members injector for PartnerListViewModel that only sets aemApiClient from its provider
 * when injectMembers runs, and throws on a null instance.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AemClientOnlyMembersInjector implements MembersInjector<PartnerListViewModel> {
  private final Provider<MainApiService> aemApiClientProvider;

  public AemClientOnlyMembersInjector(Provider<MainApiService> aemApiClientProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
  }

  public static MembersInjector<PartnerListViewModel> create(Provider<MainApiService> aemApiClientProvider) {
    return new AemClientOnlyMembersInjector(aemApiClientProvider);
  }

  @Override
  public void injectMembers(PartnerListViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aemApiClient = aemApiClientProvider.get();
  }
}
