/*
 * Assigns a HotelActivity's aemApiClient field from a Provider of MainApiService. injectMembers
 * throws NullPointerException for a null activity, then calls the provider's get on every call.
 * The static injectAemApiClient makes the same assignment without the null check. create is a
 * static factory that just calls the constructor.
 */
package com.am.amlmobile.pillars.hotel;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelActivityMembersInjector implements MembersInjector<HotelActivity> {
    private final Provider<MainApiService> aemApiClientProvider;

    public HotelActivityMembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<HotelActivity> create(Provider<MainApiService> aemApiClientProvider) {
        return new HotelActivityMembersInjector(aemApiClientProvider);
    }

    @Override
    public void injectMembers(HotelActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.aemApiClient = aemApiClientProvider.get();
    }

    public static void injectAemApiClient(HotelActivity instance, Provider<MainApiService> aemApiClientProvider) {
        instance.aemApiClient = aemApiClientProvider.get();
    }
}
