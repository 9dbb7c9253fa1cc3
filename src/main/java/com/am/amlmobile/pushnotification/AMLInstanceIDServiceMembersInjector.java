/*
 * Dagger injector for AMLInstanceIDService. create() wraps a LoginManager provider, and
 * injectMembers sets the service's loginManager field from it.
 */
package com.am.amlmobile.pushnotification;

import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the login manager of an AMLInstanceIDService.
 */
public final class AMLInstanceIDServiceMembersInjector implements MembersInjector<AMLInstanceIDService> {
  private final Provider<LoginManager> loginManagerProvider;

  public AMLInstanceIDServiceMembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<AMLInstanceIDService> create(Provider<LoginManager> loginManagerProvider) {
    return new AMLInstanceIDServiceMembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(AMLInstanceIDService instance) {
    // A null service fails here, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this runs, the field is null, which is why onNewToken checks it before use.
    instance.loginManager = loginManagerProvider.get();
  }
}
