/*
 * Dagger members injector that sets the adobeTargetManager field of a
 * RegionAndLanguageSettingsViewModel from a provider. A null instance causes a
 * NullPointerException. The static create factory wraps the provider, and each injectMembers call
 * asks the provider again.
 */
package com.am.amlmobile.morelanding.viewmodels;

import com.am.amlmobile.adobe.AdobeTargetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdobeTargetManagerInjector implements MembersInjector<RegionAndLanguageSettingsViewModel> {
  private final Provider<AdobeTargetManager> adobeTargetManagerProvider;

  public AdobeTargetManagerInjector(Provider<AdobeTargetManager> adobeTargetManagerProvider) {
    this.adobeTargetManagerProvider = adobeTargetManagerProvider;
  }

  public static MembersInjector<RegionAndLanguageSettingsViewModel> create(Provider<AdobeTargetManager> adobeTargetManagerProvider) {
    return new AdobeTargetManagerInjector(adobeTargetManagerProvider);
 }

  @Override
  public void injectMembers(RegionAndLanguageSettingsViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adobeTargetManager = adobeTargetManagerProvider.get();
  }
}
