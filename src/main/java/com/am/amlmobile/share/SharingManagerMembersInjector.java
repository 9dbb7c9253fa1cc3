/*
 * Holds one provider for SharingManager's content client. injectMembers takes a value from it and
 * stores it in the aemApiClient field, which therefore cannot be private. Until this runs,
 * SharingManager sees a null client and shares the plain title and link without a template.
 */
package com.am.amlmobile.share;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills SharingManager's content client, as the component's other injectors do. */
public final class SharingManagerMembersInjector implements MembersInjector<SharingManager> {
    private final Provider<MainApiService> aemApiClientProvider;

    public SharingManagerMembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<SharingManager> create(Provider<MainApiService> aemApiClientProvider) {
        return new SharingManagerMembersInjector(aemApiClientProvider);
    }

    @Override
    public void injectMembers(SharingManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.aemApiClient = aemApiClientProvider.get();
    }
}
