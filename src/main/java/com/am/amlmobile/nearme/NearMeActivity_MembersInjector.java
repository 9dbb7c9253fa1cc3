/*
 * Sets the two API client fields of a NearMeActivity from the providers it was built with. The
 * constructor and create only store the providers, and values are drawn from them at injection
 * time.
 */
package com.am.amlmobile.nearme;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearMeActivity_MembersInjector implements MembersInjector<NearMeActivity> {
    private final Provider<MainApiService> aemApiClientProvider;

    private final Provider<CampaignService> blockchainApiClientProvider;

    public NearMeActivity_MembersInjector(Provider<MainApiService> aemApiClientProvider, Provider<CampaignService> blockchainApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.blockchainApiClientProvider = blockchainApiClientProvider;
    }

    public static MembersInjector<NearMeActivity> create(Provider<MainApiService> aemApiClientProvider, Provider<CampaignService> blockchainApiClientProvider) {
        return new NearMeActivity_MembersInjector(aemApiClientProvider, blockchainApiClientProvider);
    }

    @Override
    public void injectMembers(NearMeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether two activities share a client depends on
        // how the providers are scoped.
        instance.aemApiClient = aemApiClientProvider.get();
        instance.blockchainApiClient = blockchainApiClientProvider.get();
    }
}
