/*
 * Assigns a MaintenanceChecker's aemApiClient from a Dagger provider. injectMembers first rejects
 * a null instance with NullPointerException. The static injectAemApiClient makes the same
 * assignment without that check. create is a static factory that wraps the provider in a new
 * injector.
 */
package com.am.amlmobile.killswitch;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceChecker_MembersInjector implements MembersInjector<MaintenanceChecker> {
  private final Provider<MainApiService> aemApiClientProvider;

  public MaintenanceChecker_MembersInjector(Provider<MainApiService> aemApiClientProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
  }

  public static MembersInjector<MaintenanceChecker> create(Provider<MainApiService> aemApiClientProvider) {
    return new MaintenanceChecker_MembersInjector(aemApiClientProvider);
 }

  @Override
  public void injectMembers(MaintenanceChecker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new client or a shared one depends on the provider's scope.
    instance.aemApiClient = aemApiClientProvider.get();
  }

  public static void injectAemApiClient(MaintenanceChecker instance, Provider<MainApiService> aemApiClientProvider) {
    instance.aemApiClient = aemApiClientProvider.get();
  }
}
