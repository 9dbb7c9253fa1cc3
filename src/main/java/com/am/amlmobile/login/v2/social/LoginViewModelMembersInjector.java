/*
 * Hands a LoginViewModel its API client and login manager after the object already exists. The two
 * providers are stored once, and each injectMembers call asks both again and writes the results
 * straight into the view model's fields. Those fields therefore have to stay reachable from this
 * package.
 */
package com.am.amlmobile.login.v2.social;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.login.social.LoginViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of LoginViewModel from the component's providers, in the order create() takes them. */
public final class LoginViewModelMembersInjector implements MembersInjector<LoginViewModel> {
    /**
     * get() runs on every injection, so whether view models share one client depends on the
     * provider's scope, not on this class.
     */
    private final Provider<LoyaltyService> amsApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;

    public LoginViewModelMembersInjector(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        this.amsApiClientProvider = amsApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<LoginViewModel> create(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        return new LoginViewModelMembersInjector(amsApiClientProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(LoginViewModel instance) {
        // Fails before any provider is asked, so a null target never triggers the creation of a
        // client.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.amsApiClient = amsApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
    }
}
