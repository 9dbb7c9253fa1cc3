/*
 * Fills the three dependency fields of a SearchLandingViewModel from Dagger providers. The static
 * create factory and the constructor only store the providers, so nothing is fetched then. Each
 * injectMembers call runs get() on every provider once and writes the result straight into the
 * instance's fields. Those fields are assigned directly, so they must be reachable from this
 * package.
 */
package com.am.amlmobile.search.injection;

import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.MainApiService;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchMembersInjector implements MembersInjector<SearchLandingViewModel> {
    private final Provider<MainApiService> aemApiClientProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<AdobeTargetManager> adobeTargetManagerProvider;

    public SearchMembersInjector(Provider<MainApiService> aemApiClientProvider,
                                 Provider<Gson> gsonProvider,
                                 Provider<AdobeTargetManager> adobeTargetManagerProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.gsonProvider = gsonProvider;
        this.adobeTargetManagerProvider = adobeTargetManagerProvider;
    }

    public static MembersInjector<SearchLandingViewModel> create(
            Provider<MainApiService> aemApiClientProvider,
            Provider<Gson> gsonProvider,
            Provider<AdobeTargetManager> adobeTargetManagerProvider) {

        return new SearchMembersInjector(aemApiClientProvider, gsonProvider, adobeTargetManagerProvider);
    }

    @Override
    public void injectMembers(SearchLandingViewModel instance) {
        // A null target throws NullPointerException before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.aemApiClient = aemApiClientProvider.get();
            instance.gson = gsonProvider.get();
            instance.adobeTargetManager = adobeTargetManagerProvider.get();
        }
    }
}
