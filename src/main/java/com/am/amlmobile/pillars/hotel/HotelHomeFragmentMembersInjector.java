/*
 * Assigns a HotelHomeFragment's aemApiClient field from a Provider of MainApiService. The instance
 * method injectMembers rejects a null fragment with a NullPointerException before assigning. The
 * static injectAemApiClient sets the field without that check. Both call the provider's get each
 * time they run, and create only wraps the constructor.
 */
package com.am.amlmobile.pillars.hotel;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelHomeFragmentMembersInjector implements MembersInjector<HotelHomeFragment> {
    private final Provider<MainApiService> aemApiClientProvider;

    public HotelHomeFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<HotelHomeFragment> create(Provider<MainApiService> aemApiClientProvider) {
        return new HotelHomeFragmentMembersInjector(aemApiClientProvider);
    }

    @Override
    public void injectMembers(HotelHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.aemApiClient = aemApiClientProvider.get();
    }

    public static void injectAemApiClient(HotelHomeFragment instance, Provider<MainApiService> aemApiClientProvider) {
        instance.aemApiClient = aemApiClientProvider.get();
    }
}
