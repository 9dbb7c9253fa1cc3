/*
 * Copies the two providers it is given into fields, and on each injectMembers call takes one value
 * from each provider and writes it straight into the activity's dpApiClient and loginManager.
 * Those fields are package-private, which is why this class sits in the activity's package.
 * Whether get() returns a shared or a new instance depends on how the provider is scoped.
 */
package com.am.amlmobile.login;

import com.am.amlmobile.api.TokenService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of PasswordVerificationActivity from the component's providers, in the order create() takes them. */
public final class PasswordVerificationActivityMembersInjector implements MembersInjector<PasswordVerificationActivity> {
    private final Provider<TokenService> dpApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;

    public PasswordVerificationActivityMembersInjector(Provider<TokenService> dpApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        this.dpApiClientProvider = dpApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    /**
     * Static factory with the same argument order as the constructor: token client first, then
     * login manager.
     */
    public static MembersInjector<PasswordVerificationActivity> create(Provider<TokenService> dpApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        return new PasswordVerificationActivityMembersInjector(dpApiClientProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(PasswordVerificationActivity instance) {
        // Fails fast with a clear message instead of an NPE on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The token client is filled first and the login manager second; neither depends on the
        // other.
        instance.dpApiClient = dpApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
    }
}
