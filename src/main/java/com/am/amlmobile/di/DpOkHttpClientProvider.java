/*
 * Assembles the Dp OkHttpClient from a Context and three Boolean flags by passing them to
 * ServiceModule.provideDpOkHttpClient. The flag inputs match DpAllowUnsafeClientProvider,
 * DpAddAkamaiInterceptorProvider and DpEnableCacheProvider. No client is cached in this class, so
 * each get() re-reads every provider and asks the module again.
 */
package com.am.amlmobile.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DpOkHttpClientProvider implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> allowUnsafeClientProvider;

  private final Provider<Boolean> addAkamaiInterceptorProvider;

  private final Provider<Boolean> enableCacheProvider;

  public DpOkHttpClientProvider(ServiceModule module, Provider<Context> contextProvider,
      Provider<Boolean> allowUnsafeClientProvider,
      Provider<Boolean> addAkamaiInterceptorProvider, Provider<Boolean> enableCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.allowUnsafeClientProvider = allowUnsafeClientProvider;
    this.addAkamaiInterceptorProvider = addAkamaiInterceptorProvider;
    this.enableCacheProvider = enableCacheProvider;
  }

  @Override 
  public OkHttpClient get() {
    // The arguments are fetched in order: context, allowUnsafeClient, interceptor flag, then cache
    // flag. A null client throws NullPointerException before any Retrofit builder sees it.
    return Preconditions.checkNotNull(
        module.provideDpOkHttpClient(contextProvider.get(), allowUnsafeClientProvider.get(), addAkamaiInterceptorProvider.get(), enableCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ServiceModule module,
      Provider<Context> contextProvider, Provider<Boolean> allowUnsafeClientProvider,
      Provider<Boolean> addAkamaiInterceptorProvider, Provider<Boolean> enableCacheProvider) {
    return new DpOkHttpClientProvider(module, contextProvider, allowUnsafeClientProvider, addAkamaiInterceptorProvider, enableCacheProvider);
  }
}
