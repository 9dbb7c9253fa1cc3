/*
 * Creates the AuthService by resolving a Retrofit and passing it to
 * ServiceModule.provideApiMgmtService, which calls the inherited baseProvideApiMgmtService.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.am.amlmobile.auth.AuthService;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiMgmtServiceFactory implements Factory<AuthService> {

    private final ServiceModule module;
    /**
     * Several backends build a plain Retrofit, so whichever Retrofit this provider yields sets the
     * base URL and client the AuthService uses.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiMgmtServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<AuthService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiMgmtServiceFactory(module, retrofitProvider);
    }

    @Override
    public AuthService get() {
        return checkNotNull(module.provideApiMgmtService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
