/*
 * Holds one provider for each injected field of SocialLoginSettingActivity. injectMembers takes a
 * value from each provider and writes it straight into the activity, so amsApiClient and
 * loginManager there cannot be private. create is a static factory that does the same as the
 * constructor.
 */
package com.am.amlmobile.settings.sociallogin;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of SocialLoginSettingActivity from the component's providers, in the order create() takes them. */
public final class SocialLoginSettingActivityMembersInjector implements MembersInjector<SocialLoginSettingActivity> {
    private final Provider<LoyaltyService> amsApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;

    public SocialLoginSettingActivityMembersInjector(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        this.amsApiClientProvider = amsApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<SocialLoginSettingActivity> create(Provider<LoyaltyService> amsApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        return new SocialLoginSettingActivityMembersInjector(amsApiClientProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(SocialLoginSettingActivity instance) {
        // Rejecting a null activity up front means neither provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are queried on every injectMembers call, so whether activities share
        // instances depends on how the providers are scoped.
        instance.amsApiClient = amsApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
    }
}
