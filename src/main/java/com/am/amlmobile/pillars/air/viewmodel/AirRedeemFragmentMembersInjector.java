/*
 * A Dagger members injector that fills the aemApiClient field of an AirPartnerListViewModel from a
 * MainApiService provider. create wraps the provider; injectMembers must run on an existing
 * instance before any code reads aemApiClient.
 */
package com.am.amlmobile.pillars.air.viewmodel;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AirRedeemFragmentMembersInjector implements MembersInjector<AirPartnerListViewModel> {
    private final Provider<MainApiService> aemApiClientProvider;

    public AirRedeemFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<AirPartnerListViewModel> create(Provider<MainApiService> aemApiClientProvider) {
        return new AirRedeemFragmentMembersInjector(aemApiClientProvider);
    }


    @Override
    public void injectMembers(AirPartnerListViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.aemApiClient = aemApiClientProvider.get();
        }
    }
}
