/*
 * Builds the Aem MainApiService: get() resolves a ContentApi, then ServiceModule wraps it through
 * the inherited provideAemRepository.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.am.amlmobile.ContentApi;
import com.am.amlmobile.api.MainApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AemApiClientFactory implements Factory<MainApiService> {

    private final ServiceModule module;
    private final Provider<ContentApi> aemServiceProvider;

    public AemApiClientFactory(ServiceModule module, Provider<ContentApi> aemServiceProvider) {
        this.module = module;
        this.aemServiceProvider = aemServiceProvider;
    }

    public static Factory<MainApiService> create(ServiceModule module, Provider<ContentApi> aemServiceProvider) {
        return new AemApiClientFactory(module, aemServiceProvider);
    }

    @Override
    public MainApiService get() {
        // The ContentApi provider runs first; if it throws, the module is never called. A null
        // result throws NullPointerException with this message rather than being injected.
        return checkNotNull(module.provideAemApiClient(aemServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
