package com.am.amlmobile.search.injection;

import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.MainApiService;
import com.google.gson.Gson;

/**
 * Fills the three injectable fields of SearchLandingViewModel from the providers passed in. It
 * holds no other state.
 */
public final class SearchMembersInjector implements d.b_2<SearchLandingViewModel> {
    private final f.a.a_2<MainApiService> aemApiClientProvider;
    private final f.a.a_2<Gson> gsonProvider;
    private final f.a.a_2<AdobeTargetManager> adobeTargetManagerProvider;

    public SearchMembersInjector(f.a.a_2<MainApiService> aemApiClientProvider,
                                 f.a.a_2<Gson> gsonProvider,
                                 f.a.a_2<AdobeTargetManager> adobeTargetManagerProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.gsonProvider = gsonProvider;
        this.adobeTargetManagerProvider = adobeTargetManagerProvider;
    }

    public static d.b_2<SearchLandingViewModel> create(
            f.a.a_2<MainApiService> aemApiClientProvider,
            f.a.a_2<Gson> gsonProvider,
            f.a.a_2<AdobeTargetManager> adobeTargetManagerProvider) {

        return new SearchMembersInjector(aemApiClientProvider, gsonProvider, adobeTargetManagerProvider);
    }

    @Override
    public void injectMembers(SearchLandingViewModel instance) {
        // A null instance is rejected up front, before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Providers are queried on every call, so each instance gets whatever get() returns at
            // that moment.
            instance.aemApiClient = aemApiClientProvider.get();
            instance.gson = gsonProvider.get();
            instance.adobeTargetManager = adobeTargetManagerProvider.get();
        }
    }
}
