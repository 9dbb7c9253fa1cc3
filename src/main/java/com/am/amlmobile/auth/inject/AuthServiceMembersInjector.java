/*
 * Fills the loginManager field of a CommonLandingFragment from a LoginManager provider as a Dagger
 * MembersInjector; create and the constructor only store the provider.
 */
package com.am.amlmobile.auth.inject;

import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthServiceMembersInjector implements MembersInjector<CommonLandingFragment> {

    private final Provider<LoginManager> loginManagerProvider;

    public AuthServiceMembersInjector(Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<CommonLandingFragment> create(
            Provider<LoginManager> loginManagerProvider) {
        return new AuthServiceMembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(CommonLandingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so whether fragments share one
        // LoginManager depends on its scope.
        instance.loginManager = loginManagerProvider.get();
    }
}
