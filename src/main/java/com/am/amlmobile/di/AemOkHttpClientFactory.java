/*
 * Builds the Aem OkHttpClient. get() resolves a Context and three Boolean flags from their
 * providers and hands them to ServiceModule.provideAemOkHttpClient. That method forwards them
 * unchanged to the inherited provideOkHttpClient, which every backend's client method uses.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AemOkHttpClientFactory implements Factory<OkHttpClient> {

    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Boolean> allowUnsafeClientProvider;

    private final Provider<Boolean> addAkamaiInterceptorProvider;

    private final Provider<Boolean> enableCacheProvider;

    /**
     * Providers are stored, not called, so building this factory resolves nothing; all work
     * happens in get().
     */
    public AemOkHttpClientFactory(ServiceModule module, Provider<Context> contextProvider,
                                  Provider<Boolean> allowUnsafeClientProvider,
                                  Provider<Boolean> addAkamaiInterceptorProvider,
                                  Provider<Boolean> enableCacheProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.allowUnsafeClientProvider = allowUnsafeClientProvider;
        this.addAkamaiInterceptorProvider = addAkamaiInterceptorProvider;
        this.enableCacheProvider = enableCacheProvider;
    }

    public static Factory<OkHttpClient> create(ServiceModule module, Provider<Context> contextProvider,
                                Provider<Boolean> allowUnsafeClientProvider,
                                Provider<Boolean> addAkamaiInterceptorProvider,
                                Provider<Boolean> enableCacheProvider) {
        return new AemOkHttpClientFactory(module, contextProvider,
                allowUnsafeClientProvider, addAkamaiInterceptorProvider,
                enableCacheProvider);
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right: context, then allowUnsafeClient,
        // addAkamaiInterceptor, enableCache. All three flags share the type Boolean, so a swapped
        // pair would still compile. A null Boolean would throw NullPointerException while unboxing
        // into the module's boolean parameters.
        return checkNotNull(
                module.provideAemOkHttpClient(contextProvider.get(),
                        allowUnsafeClientProvider.get(),
                        addAkamaiInterceptorProvider.get(),
                        enableCacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
