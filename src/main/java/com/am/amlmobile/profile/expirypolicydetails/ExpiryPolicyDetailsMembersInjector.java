/*
 * Fills the two package-visible fields of an ExpiryPolicyDetailsViewModel from Dagger providers.
 * injectMembers sets both fields at once after rejecting a null target. The two static helpers
 * each set one field, so a caller can inject them separately. Every call asks its provider for a
 * value, so whether two injections share an instance depends on how the provider is scoped.
 */
package com.am.amlmobile.profile.expirypolicydetails;

import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpiryPolicyDetailsMembersInjector implements MembersInjector<ExpiryPolicyDetailsViewModel> {

    private final Provider<ExpiryPolicyViewModel> profileRepositoryProvider;
    private final Provider<Profile> offlineProfileProvider;

    public ExpiryPolicyDetailsMembersInjector(Provider<ExpiryPolicyViewModel> profileRepositoryProvider,
                                              Provider<Profile> offlineProfileProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.offlineProfileProvider = offlineProfileProvider;
    }

    public static MembersInjector<ExpiryPolicyDetailsViewModel> create(Provider<ExpiryPolicyViewModel>
                                                                               profileRepositoryProvider,
                                                                       Provider<Profile> offlineProfileProvider) {
        return new ExpiryPolicyDetailsMembersInjector(profileRepositoryProvider, offlineProfileProvider);
    }

    @Override
    public void injectMembers(ExpiryPolicyDetailsViewModel instance) {
        // The explicit check throws with a message that names the injection; without it, the field
        // write below would still throw, but with no message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileRepository = profileRepositoryProvider.get();
        instance.offlineProfile = offlineProfileProvider.get();
    }

    /**
     * Unlike injectMembers, this does no null check on the instance; it is for callers that set
     * only this one field.
     */
    public static void injectProfileRepository(ExpiryPolicyDetailsViewModel instance,
                                               Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
        instance.profileRepository = profileRepositoryProvider.get();
    }

    /**
     * Sets only offlineProfile and leaves profileRepository as it was.
     */
    public static void injectOfflineProfile(ExpiryPolicyDetailsViewModel instance,
                                            Provider<Profile> offlineProfileProvider) {
        instance.offlineProfile = offlineProfileProvider.get();
    }
}
