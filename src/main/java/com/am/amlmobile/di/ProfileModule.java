/*
 * Creates profile objects: the stored Profile read through AppPreferences, an
 * ExpiryPolicyRepository built from four collaborators, and an ExpiryPolicyViewModel over such a
 * repository. ProfileRemoteDataSourceFactory and ProfileRepositoryFactory call the last two in
 * that chain.
 */
package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.expirypolicy.repository.ExpiryPolicyRepository;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.preferences.AppPreferences;

public class ProfileModule {

    // Throws, keeping the cause, when the stored profile cannot be read.
    Profile provideProfile(Context context) {
        // A null from AppPreferences.getProfile is returned unchanged; only thrown exceptions are
        // converted.
        Profile p = null;

        try {
            p = AppPreferences.getProfile(context);

        } catch (Exception e) {
            // Any exception while reading is logged and rethrown with its cause, so callers see
            // the exception.
            e.printStackTrace();
            throw new IllegalStateException("Unable to read the stored profile", e);
        }
        return p;
    }

    /**
     * Uses new on each call, so every call yields a separate repository and never null.
     */
    public ExpiryPolicyRepository provideProfileRemoteDataSource(Context context, LoyaltyService loyaltyService,
                                                          LoginManager loginManager, MainApiService mainApiService) {
        return new ExpiryPolicyRepository(context, loyaltyService, loginManager, mainApiService);
    }

    /**
     * Returns an ExpiryPolicyViewModel, newly created on each call, that wraps the given
     * repository.
     */
    public ExpiryPolicyViewModel provideProfileRepository(ExpiryPolicyRepository profileRemoteDataSource) {
        return new ExpiryPolicyViewModel(profileRemoteDataSource);
    }
}
