/*
 * Each factory builds an injector that holds one provider per field. injectMembers calls get on
 * each provider that is present and writes the result into the matching NavigationActivity field,
 * so each field receives whatever its provider hands out at that moment.
 */
package com.am.amlmobile.navigation;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the main screen its API clients, the member's stored profile, LoginManager and the
 * profile repository. With only the LoginManager provider (the application component's
 * injection), the other fields stay as they are.
 */
public final class NavigationActivityMembersInjector implements MembersInjector<NavigationActivity> {

    /**
     * Field names follow the activity fields they fill, not the provider types: this one fills
     * aemApiClient with a MainApiService.
     */
    private final Provider<MainApiService> aemApiClientProvider;
    private final Provider<LoyaltyService> amsApiClientProvider;
    private final Provider<CampaignService> blockchainApiClientProvider;
    private final Provider<Profile> offlineProfileProvider;
    private final Provider<LoginManager> loginManagerProvider;
    /**
     * Fills profileRepository with an ExpiryPolicyViewModel.
     */
    private final Provider<ExpiryPolicyViewModel> profileRepositoryProvider;

    /**
     * Stores the providers without calling them; nothing is created until injectMembers runs.
     */
    public NavigationActivityMembersInjector(Provider<MainApiService> aemApiClientProvider,
                                             Provider<LoyaltyService> amsApiClientProvider,
                                             Provider<CampaignService> blockchainApiClientProvider,
                                             Provider<Profile> offlineProfileProvider,
                                             Provider<LoginManager> loginManagerProvider,
                                             Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.amsApiClientProvider = amsApiClientProvider;
        this.blockchainApiClientProvider = blockchainApiClientProvider;
        this.offlineProfileProvider = offlineProfileProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static MembersInjector<NavigationActivity> create(Provider<MainApiService> aemApiClientProvider,
                                                             Provider<LoyaltyService> amsApiClientProvider,
                                                             Provider<CampaignService> blockchainApiClientProvider,
                                                             Provider<Profile> offlineProfileProvider,
                                                             Provider<LoginManager> loginManagerProvider,
                                                             Provider<ExpiryPolicyViewModel> profileRepositoryProvider) {
        // Only forwards the six providers, in constructor order, to the constructor.
        return new NavigationActivityMembersInjector(aemApiClientProvider, amsApiClientProvider,
                blockchainApiClientProvider, offlineProfileProvider, loginManagerProvider, profileRepositoryProvider);
    }

    /** The application component's injection: LoginManager only. */
    public static MembersInjector<NavigationActivity> create(Provider<LoginManager> loginManagerProvider) {
        // Null marks a provider as absent; injectMembers checks each of these five before using
        // it.
        return new NavigationActivityMembersInjector(null, null, null, null, loginManagerProvider, null);
    }

    @Override
    public void injectMembers(NavigationActivity instance) {
        // Fails at once on a null activity instead of partway through the assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get runs on every injection, so injecting the same activity twice asks the
        // providers again.
        if (aemApiClientProvider != null) instance.aemApiClient = aemApiClientProvider.get();
        if (amsApiClientProvider != null) instance.amsApiClient = amsApiClientProvider.get();
        if (blockchainApiClientProvider != null) instance.blockchainApiClient = blockchainApiClientProvider.get();
        if (offlineProfileProvider != null) instance.offlineProfile = offlineProfileProvider.get();
        // This is the one provider used without a check, so both factories must be given a
        // non-null LoginManager provider or this call throws.
        instance.loginManager = loginManagerProvider.get();
        if (profileRepositoryProvider != null) instance.profileRepository = profileRepositoryProvider.get();
    }
}
