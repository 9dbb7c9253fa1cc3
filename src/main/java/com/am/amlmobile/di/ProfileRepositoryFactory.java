/*
 * Supplies an ExpiryPolicyViewModel: get() takes an ExpiryPolicyRepository from its provider, and
 * ProfileModule.provideProfileRepository wraps it in a new view model.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.expirypolicy.repository.ExpiryPolicyRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements
        Factory<ExpiryPolicyViewModel> {
    private final ProfileModule module;

    /**
     * When this provider is a ProfileRemoteDataSourceFactory, every get() here also creates a new
     * repository, so view models never share one.
     */
    private final Provider<ExpiryPolicyRepository> profileRemoteDataSourceProvider;

    public ProfileRepositoryFactory(ProfileModule module,
                                    Provider<ExpiryPolicyRepository> profileRemoteDataSourceProvider) {
        this.module = module;
        this.profileRemoteDataSourceProvider = profileRemoteDataSourceProvider;
    }

    public static Factory<ExpiryPolicyViewModel> create(
            ProfileModule module,
            Provider<ExpiryPolicyRepository> profileRemoteDataSourceProvider) {
        return new ProfileRepositoryFactory(module,
                profileRemoteDataSourceProvider);
    }

    @Override
    public ExpiryPolicyViewModel get() {
        // The module builds the view model with new, so this check never fails.
        return checkNotNull(
                module.provideProfileRepository(profileRemoteDataSourceProvider
                        .get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
