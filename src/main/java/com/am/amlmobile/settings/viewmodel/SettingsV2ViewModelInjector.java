/*
 * Dagger members injector that fills the view model's public loginManager field from a provider,
 * so the view model can call logout once it has been injected.
 */
package com.am.amlmobile.settings.viewmodel;

import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsV2ViewModelInjector implements MembersInjector<SettingsV2ViewModel> {
  private final Provider<LoginManager> loginManagerProvider;

  public SettingsV2ViewModelInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SettingsV2ViewModel> create(
      Provider<LoginManager> loginManagerProvider) {
    return new SettingsV2ViewModelInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(SettingsV2ViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether view models share one LoginManager depends on
    // the provider's binding.
    instance.loginManager = loginManagerProvider.get();
  }
}
