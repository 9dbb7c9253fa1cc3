/*
 * Assigns the activity's aemApiClient field from a Provider. This is done either through an
 * injector instance (create, then injectMembers) or through the static injectAemApiClient helper.
 * Each call pulls a value from the provider; whether that value is new or shared depends on the
 * provider.
 */
package com.am.amlmobile.branch.branchdetails;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BranchDetailActivity_MembersInjector implements MembersInjector<BranchDetailActivity> {
    private final Provider<MainApiService> aemApiClientProvider;

    public BranchDetailActivity_MembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<BranchDetailActivity> create(Provider<MainApiService> aemApiClientProvider) {
        return new BranchDetailActivity_MembersInjector(aemApiClientProvider);
    }

    @Override
    public void injectMembers(BranchDetailActivity instance) {
        // A null activity is rejected here with NullPointerException; the static helper below has
        // no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.aemApiClient = aemApiClientProvider.get();
        }
    }

    public static void injectAemApiClient(BranchDetailActivity instance,
            Provider<MainApiService> aemApiClientProvider) {
        instance.aemApiClient = aemApiClientProvider.get();
    }
}
