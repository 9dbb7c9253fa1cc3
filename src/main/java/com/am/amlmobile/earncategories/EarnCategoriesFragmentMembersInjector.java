/*
 * Implements Dagger's MembersInjector for EarnCategoriesFragment. Each injectMembers call takes
 * one get() from each provider and writes the results into the fragment's package-visible fields
 * aemApiClient and loginManager. The fragment asks for injection in onCreate, before its view code
 * uses aemApiClient.
 */
package com.am.amlmobile.earncategories;

import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of EarnCategoriesFragment from the component's providers, in the order create() takes them. */
public final class EarnCategoriesFragmentMembersInjector implements MembersInjector<EarnCategoriesFragment> {
    private final Provider<MainApiService> aemApiClientProvider;

    private final Provider<LoginManager> loginManagerProvider;

    public EarnCategoriesFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<EarnCategoriesFragment> create(Provider<MainApiService> aemApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        return new EarnCategoriesFragmentMembersInjector(aemApiClientProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(EarnCategoriesFragment instance) {
        // A null fragment fails here at once with a message, rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether get() hands back a shared object or a new one depends on the provider's scope.
        instance.aemApiClient = aemApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
    }
}
