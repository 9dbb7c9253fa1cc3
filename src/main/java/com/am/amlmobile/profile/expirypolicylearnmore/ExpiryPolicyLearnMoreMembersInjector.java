/*
 * Sets the profileRepository field of an ExpiryPolicyLearnMoreViewModel from a Dagger provider,
 * either through injectMembers or through the static helper. Each call asks the provider for a
 * value, so whether repeated injections share an instance depends on how the provider is scoped.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpiryPolicyLearnMoreMembersInjector implements MembersInjector<ExpiryPolicyLearnMoreViewModel> {

    private final Provider<ExpiryPolicyViewModel> profileRepositoryProvider;

    public ExpiryPolicyLearnMoreMembersInjector(Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static MembersInjector<ExpiryPolicyLearnMoreViewModel> create(Provider<ExpiryPolicyViewModel>
                                                                                 profileRepositoryProvider) {
        return new ExpiryPolicyLearnMoreMembersInjector(profileRepositoryProvider);
    }

    @Override
    public void injectMembers(ExpiryPolicyLearnMoreViewModel instance) {
        // Rejects null with a message that names the injection, before the field write would fail
        // without one.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileRepository = profileRepositoryProvider.get();
    }

    /**
     * Sets the same field without the null check, for callers that inject this field directly.
     */
    public static void injectProfileRepository(ExpiryPolicyLearnMoreViewModel instance,
                                               Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
        instance.profileRepository = profileRepositoryProvider.get();
    }
}
