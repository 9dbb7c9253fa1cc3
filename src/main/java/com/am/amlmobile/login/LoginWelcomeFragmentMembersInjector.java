/*
 * Dagger members injector for LoginWelcomeFragment. It holds one provider for LoginManager and one
 * for LoyaltyService, and injectMembers sets the fragment's loginManager and amsApiClient fields
 * from them. Each injection calls get() again, so whether a fragment gets a shared or a fresh
 * instance depends on how the provider is bound.
 */
package com.am.amlmobile.login;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of LoginWelcomeFragment from the component's providers, in the order create() takes them. */
public final class LoginWelcomeFragmentMembersInjector implements MembersInjector<LoginWelcomeFragment> {
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<LoyaltyService> amsApiClientProvider;

    public LoginWelcomeFragmentMembersInjector(Provider<LoginManager> loginManagerProvider, Provider<LoyaltyService> amsApiClientProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.amsApiClientProvider = amsApiClientProvider;
    }

    public static MembersInjector<LoginWelcomeFragment> create(Provider<LoginManager> loginManagerProvider, Provider<LoyaltyService> amsApiClientProvider) {
        return new LoginWelcomeFragmentMembersInjector(loginManagerProvider, amsApiClientProvider);
    }

    @Override
    public void injectMembers(LoginWelcomeFragment instance) {
        // A null fragment fails here with an explicit message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loginManager = loginManagerProvider.get();
        instance.amsApiClient = amsApiClientProvider.get();
    }
}
