/*
 * Sets four fields of a CommonLandingViewModel after it has been built, each taken from its own
 * provider. The constructor and create only store the providers, so nothing is fetched until
 * injectMembers runs; the fields are assigned directly, so they cannot be private in the view
 * model.
 */
package com.am.amlmobile.landing;

import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.AfrApiService;
import com.am.amlmobile.api.MainApiService;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingApiMembersInjector implements MembersInjector<CommonLandingViewModel> {

    private final Provider<AfrApiService> afrApiClientProvider;

    private final Provider<MainApiService> aemApiClientProvider;

    private final Provider<AdobeTargetManager> adobeTargetManagerProvider;

    private final Provider<Gson> gsonProvider;

    public LandingApiMembersInjector(Provider<AfrApiService> afrApiClientProvider,
                                     Provider<MainApiService> aemApiClientProvider,
                                     Provider<AdobeTargetManager> adobeTargetManagerProvider,
                                     Provider<Gson> gsonProvider) {
        this.afrApiClientProvider = afrApiClientProvider;
        this.aemApiClientProvider = aemApiClientProvider;
        this.adobeTargetManagerProvider = adobeTargetManagerProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor and handing them
     * straight to it.
     */
    public static MembersInjector<CommonLandingViewModel> create(
            Provider<AfrApiService> afrApiClientProvider,
            Provider<MainApiService> aemApiClientProvider,
            Provider<AdobeTargetManager> adobeTargetManagerProvider,
            Provider<Gson> gsonProvider) {
        return new LandingApiMembersInjector(afrApiClientProvider,
                aemApiClientProvider,
                adobeTargetManagerProvider,
                gsonProvider);
    }

    @Override
    public void injectMembers(CommonLandingViewModel instance) {
        // A null target fails before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get runs on every call, so injecting the same view model again replaces all four
        // fields with whatever the providers return at that moment.
        instance.afrApiClient = afrApiClientProvider.get();
        instance.aemApiClient = aemApiClientProvider.get();
        instance.adobeTargetManager = adobeTargetManagerProvider.get();
        instance.gson = gsonProvider.get();
    }
}
