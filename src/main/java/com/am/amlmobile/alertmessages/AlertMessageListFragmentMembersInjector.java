/*
 * Sets the fragment's API client field from a provider held since construction, asking that
 * provider again on each injectMembers call.
 */
package com.am.amlmobile.alertmessages;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of AlertMessageListFragment from the component's providers, in the order create() takes them. */
public final class AlertMessageListFragmentMembersInjector implements MembersInjector<AlertMessageListFragment> {
    private final Provider<MainApiService> aemApiClientProvider;

    public AlertMessageListFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<AlertMessageListFragment> create(Provider<MainApiService> aemApiClientProvider) {
        return new AlertMessageListFragmentMembersInjector(aemApiClientProvider);
    }

    @Override
    public void injectMembers(AlertMessageListFragment instance) {
        // A null fragment is refused here, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the field directly, so it must stay visible to this class in the fragment's
        // package.
        instance.aemApiClient = aemApiClientProvider.get();
    }
}
