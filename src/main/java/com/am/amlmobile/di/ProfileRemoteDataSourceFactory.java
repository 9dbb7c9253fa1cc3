/*
 * Creates an ExpiryPolicyRepository for injection. get() resolves a Context, a LoyaltyService, a
 * LoginManager and a MainApiService, and ProfileModule.provideProfileRemoteDataSource passes them
 * to the repository constructor. Nothing is cached, so each get() yields a new repository;
 * ProfileRepositoryFactory takes this type through its provider.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.profile.expirypolicy.repository.ExpiryPolicyRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRemoteDataSourceFactory implements
        Factory<ExpiryPolicyRepository> {
    private final ProfileModule module;

    private final Provider<Context> contextProvider;

    /**
     * ServiceModule's provideAmsApiClient returns this LoyaltyService type.
     */
    private final Provider<LoyaltyService> amsApiClientProvider;

    private final Provider<LoginManager> loginManagerProvider;

    /**
     * MainApiService is the type AemApiClientFactory produces.
     */
    private final Provider<MainApiService> aemApiClientProvider;

    /**
     * Only stores the module and the four providers; none of them is called until get().
     */
    public ProfileRemoteDataSourceFactory(ProfileModule module,
                                          Provider<Context> contextProvider,
                                          Provider<LoyaltyService> amsApiClientProvider,
                                          Provider<LoginManager> loginManagerProvider,
                                          Provider<MainApiService> aemApiClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.amsApiClientProvider = amsApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static Factory<ExpiryPolicyRepository> create(
            ProfileModule module, Provider<Context> contextProvider,
            Provider<LoyaltyService> amsApiClientProvider,
            Provider<LoginManager> loginManagerProvider,
            Provider<MainApiService> aemApiClientProvider) {
        return new ProfileRemoteDataSourceFactory(module, contextProvider,
                amsApiClientProvider, loginManagerProvider,
                aemApiClientProvider);
    }

    @Override
    public ExpiryPolicyRepository get() {
        // Providers resolve in argument order: context, loyalty service, login manager, then main
        // API service, and a throw from one skips the rest. Because the module builds the
        // repository with new, this null check never fails.
        return checkNotNull(
                module.provideProfileRemoteDataSource(contextProvider.get(),
                        amsApiClientProvider.get(), loginManagerProvider.get(),
                        aemApiClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
