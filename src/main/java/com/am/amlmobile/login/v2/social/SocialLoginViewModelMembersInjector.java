/*
 * Injects a SocialLoginViewModel with its LoyaltyService and LoginManager. The constructor keeps
 * the two providers, and injectMembers asks each one on every call and assigns the result directly
 * to the view model's fields. The class keeps no other state, so one injector can serve any number
 * of view models.
 */
package com.am.amlmobile.login.v2.social;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.login.social.SocialLoginViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of SocialLoginViewModel from the component's providers, in the order create() takes them. */
public final class SocialLoginViewModelMembersInjector implements MembersInjector<SocialLoginViewModel> {
    /**
     * Both fields are final, so which providers this injector uses is fixed when create() runs.
     */
    private final Provider<LoyaltyService> amsApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;

    public SocialLoginViewModelMembersInjector(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        this.amsApiClientProvider = amsApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<SocialLoginViewModel> create(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        return new SocialLoginViewModelMembersInjector(amsApiClientProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(SocialLoginViewModel instance) {
        // The explicit check gives a clear message instead of an anonymous error on the first
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.amsApiClient = amsApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
    }
}
