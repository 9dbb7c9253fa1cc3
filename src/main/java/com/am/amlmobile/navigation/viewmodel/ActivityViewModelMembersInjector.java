/*
 * Fills the four public injected fields of an ActivityViewModel from Providers handed in at
 * creation. create() and the constructor only store the providers. Each injectMembers call then
 * asks every provider once, in field order, so each call receives whatever instance the provider
 * hands out at that moment. A null target is refused with a NullPointerException before any
 * provider is asked.
 */
package com.am.amlmobile.navigation.viewmodel;

import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Gives an ActivityViewModel its content and member API clients, LoginManager and Adobe Target. */
public final class ActivityViewModelMembersInjector implements MembersInjector<ActivityViewModel> {

    /**
     * Providers are held rather than instances, so resolution is put off until injectMembers runs.
     */
    private final Provider<MainApiService> aemApiClientProvider;
    private final Provider<LoyaltyService> amsApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<AdobeTargetManager> adobeTargetManagerProvider;

    public ActivityViewModelMembersInjector(Provider<MainApiService> aemApiClientProvider,
                                            Provider<LoyaltyService> amsApiClientProvider,
                                            Provider<LoginManager> loginManagerProvider,
                                            Provider<AdobeTargetManager> adobeTargetManagerProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.amsApiClientProvider = amsApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.adobeTargetManagerProvider = adobeTargetManagerProvider;
    }

    public static MembersInjector<ActivityViewModel> create(Provider<MainApiService> aemApiClientProvider,
                                                            Provider<LoyaltyService> amsApiClientProvider,
                                                            Provider<LoginManager> loginManagerProvider,
                                                            Provider<AdobeTargetManager> adobeTargetManagerProvider) {
        return new ActivityViewModelMembersInjector(aemApiClientProvider, amsApiClientProvider,
                loginManagerProvider, adobeTargetManagerProvider);
    }

    @Override
    public void injectMembers(ActivityViewModel instance) {
        // Checked first so that no provider is called for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes straight into the view model's fields, which works only because they are public
        // and non-final there.
        instance.aemApiClient = aemApiClientProvider.get();
        instance.amsApiClient = amsApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
        instance.adobeTargetManager = adobeTargetManagerProvider.get();
    }
}
