/*
 * Gives a DiningPartnerDetailViewModel its aemClient field by taking a value from the held
 * MainApiService provider each time injectMembers runs.
 */
package com.am.amlmobile.pillars.dinepartnerdetail;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BranchDetailsInjector implements MembersInjector<DiningPartnerDetailViewModel> {
    private final Provider<MainApiService> aemClientProvider;

    public BranchDetailsInjector(Provider<MainApiService> aemClientProvider) {
        this.aemClientProvider = aemClientProvider;
    }

    public static MembersInjector<DiningPartnerDetailViewModel> create(Provider<MainApiService> aemClientProvider) {
        return new BranchDetailsInjector(aemClientProvider);
    }

    /**
     * A null view model is rejected with NullPointerException, and the provider is not consulted.
     */
    public void injectMembers(DiningPartnerDetailViewModel instance) {
        if (instance != null) {
            instance.aemClient = this.aemClientProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
