/*
 * Builds the ApiMgmt OkHttpClient. On each get() it resolves a Context and three Boolean flags and
 * passes them to ServiceModule.provideApiMgmtOkHttpClient. That method forwards them unchanged to
 * the same inherited provideOkHttpClient the other backends use, so only the values from these
 * four providers make this client differ.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiMgmtOkHttpClientFactory implements Factory<OkHttpClient> {

    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Boolean> allowUnsafeClientProvider;

    private final Provider<Boolean> addAkamaiInterceptorProvider;

    private final Provider<Boolean> enableCacheProvider;

    /**
     * Nothing is resolved at construction; each provider is called once per get(), so every get()
     * goes through the module again.
     */
    public ApiMgmtOkHttpClientFactory(ServiceModule module, Provider<Context> contextProvider,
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
        return new ApiMgmtOkHttpClientFactory(module, contextProvider,
                allowUnsafeClientProvider, addAkamaiInterceptorProvider,
                enableCacheProvider);
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates these calls left to right, so a failing provider stops the later ones and
        // the module call. The three flags are all Boolean, so their order must match the module's
        // parameters by hand, and a null flag fails while unboxing.
        return checkNotNull(
                module.provideApiMgmtOkHttpClient(contextProvider.get(),
                        allowUnsafeClientProvider.get(),
                        addAkamaiInterceptorProvider.get(),
                        enableCacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
