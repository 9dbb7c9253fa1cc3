/*
 * Dagger injector for PromotionListFragment. create() wraps the MainApiService provider, and each
 * injectMembers call asks that provider for a value and stores it in the fragment's
 * package-visible aemApiClient field.
 */
package com.am.amlmobile.promotion.home;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of PromotionListFragment from the component's providers, in the order create() takes them. */
public final class PromotionListFragmentMembersInjector implements MembersInjector<PromotionListFragment> {
    private final Provider<MainApiService> aemApiClientProvider;

    public PromotionListFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<PromotionListFragment> create(Provider<MainApiService> aemApiClientProvider) {
        return new PromotionListFragmentMembersInjector(aemApiClientProvider);
    }

    @Override
    public void injectMembers(PromotionListFragment instance) {
        // A null fragment fails here with a NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so whether fragments share one client depends on
        // that provider.
        instance.aemApiClient = aemApiClientProvider.get();
    }
}
