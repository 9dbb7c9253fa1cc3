/*
 * Gives the me landing view model its seven collaborators in one pass. create() forwards to the
 * constructor, which keeps one provider per field. Each injectMembers call then asks every
 * provider once, in the declared order, and writes the results into the view model's fields.
 * Because all seven provider types differ, passing arguments in the wrong order fails to compile
 * rather than wiring the wrong client.
 */
package com.am.amlmobile.melanding.viewmodels;

import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.AfrApiService;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the me landing's view model: the landing clients it shares with every landing (award
 * finder, content, Adobe Target, Gson), then the campaign client, the login manager and the
 * member's profile of the session.
 */
public final class MeLandingViewModelMembersInjector implements MembersInjector<MeLandingViewModel> {
    /**
     * The four landing clients are the first four fields, in the same order the constructor and
     * create() take them.
     */
    private final Provider<AfrApiService> afrApiClientProvider;
    private final Provider<MainApiService> aemApiClientProvider;
    private final Provider<AdobeTargetManager> adobeTargetManagerProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * The CampaignService provider fills the field named blockchainApiClient; the provider name
     * follows the field, not the type.
     */
    private final Provider<CampaignService> blockchainApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;
    /**
     * Provides a Profile value rather than a service, so the view model keeps the profile returned
     * at injection time.
     */
    private final Provider<Profile> profileProvider;

    public MeLandingViewModelMembersInjector(Provider<AfrApiService> afrApiClientProvider,
                                             Provider<MainApiService> aemApiClientProvider,
                                             Provider<AdobeTargetManager> adobeTargetManagerProvider,
                                             Provider<Gson> gsonProvider,
                                             Provider<CampaignService> blockchainApiClientProvider,
                                             Provider<LoginManager> loginManagerProvider,
                                             Provider<Profile> profileProvider) {
        // Only stores the providers; nothing is created until injectMembers runs.
        this.afrApiClientProvider = afrApiClientProvider;
        this.aemApiClientProvider = aemApiClientProvider;
        this.adobeTargetManagerProvider = adobeTargetManagerProvider;
        this.gsonProvider = gsonProvider;
        this.blockchainApiClientProvider = blockchainApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.profileProvider = profileProvider;
    }

    public static MembersInjector<MeLandingViewModel> create(Provider<AfrApiService> afrApiClientProvider,
                                                             Provider<MainApiService> aemApiClientProvider,
                                                             Provider<AdobeTargetManager> adobeTargetManagerProvider,
                                                             Provider<Gson> gsonProvider,
                                                             Provider<CampaignService> blockchainApiClientProvider,
                                                             Provider<LoginManager> loginManagerProvider,
                                                             Provider<Profile> profileProvider) {
        // Arguments pass through in the constructor's order, one to one.
        return new MeLandingViewModelMembersInjector(afrApiClientProvider, aemApiClientProvider,
                adobeTargetManagerProvider, gsonProvider, blockchainApiClientProvider, loginManagerProvider,
                profileProvider);
    }

    @Override
    public void injectMembers(MeLandingViewModel instance) {
        // Rejects null before any of the seven providers is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run in the order the fields are declared. If one get() throws, the fields
        // after it are left as they were.
        instance.afrApiClient = afrApiClientProvider.get();
        instance.aemApiClient = aemApiClientProvider.get();
        instance.adobeTargetManager = adobeTargetManagerProvider.get();
        instance.gson = gsonProvider.get();
        instance.blockchainApiClient = blockchainApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
        // Whatever get() returns here, null included, is stored as is.
        instance.profile = profileProvider.get();
    }
}
