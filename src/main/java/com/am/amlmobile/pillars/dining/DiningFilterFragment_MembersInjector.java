/*
 * Assigns the aemApiClient field of a DiningFilterFragment from a MainApiService provider. This
 * can happen through an instance built by create and its injectMembers method, or through the
 * static injectAemApiClient, which takes the provider on each call.
 */
package com.am.amlmobile.pillars.dining;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiningFilterFragment_MembersInjector implements MembersInjector<DiningFilterFragment> {
    private final Provider<MainApiService> aemApiClientProvider;

    public DiningFilterFragment_MembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<DiningFilterFragment> create(Provider<MainApiService> aemApiClientProvider) {
        return new DiningFilterFragment_MembersInjector(aemApiClientProvider);
    }

    /**
     * A null fragment is rejected with a descriptive NullPointerException before the provider is
     * read.
     */
    public void injectMembers(DiningFilterFragment instance) {
        if (instance != null) {
            instance.aemApiClient = this.aemApiClientProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Unlike injectMembers, this does no null check, so a null fragment fails with a plain
     * NullPointerException that has no message.
     */
    public static void injectAemApiClient(DiningFilterFragment instance, Provider<MainApiService> aemApiClientProvider) {
        instance.aemApiClient = aemApiClientProvider.get();
    }
}
