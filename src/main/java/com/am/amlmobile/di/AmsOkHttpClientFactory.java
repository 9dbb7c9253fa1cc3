/*
 * Builds the Ams OkHttpClient for Dagger by pulling a Context and three Boolean switches (unsafe
 * client, Akamai interceptor, cache) from their providers and handing them to
 * ServiceModule.provideAmsOkHttpClient. The providers are only read inside get(), never in the
 * constructor, so their values are taken at the moment a client is requested. Nothing here caches
 * the client, and a null result from the module becomes a NullPointerException.
 */
package com.am.amlmobile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AmsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> allowUnsafeClientProvider;

  private final Provider<Boolean> addAkamaiInterceptorProvider;

  private final Provider<Boolean> enableCacheProvider;

  public AmsOkHttpClientFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> allowUnsafeClientProvider,
      Provider<Boolean> addAkamaiInterceptorProvider,
      Provider<Boolean> enableCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.allowUnsafeClientProvider = allowUnsafeClientProvider;
    this.addAkamaiInterceptorProvider = addAkamaiInterceptorProvider;
    this.enableCacheProvider = enableCacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the three
    // flags; a null Boolean from a flag provider would throw while unboxing, before the module is
    // reached.
    return Preconditions.checkNotNull(
        module.provideAmsOkHttpClient(
            contextProvider.get(),
            allowUnsafeClientProvider.get(),
            addAkamaiInterceptorProvider.get(),
            enableCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> allowUnsafeClientProvider,
      Provider<Boolean> addAkamaiInterceptorProvider,
      Provider<Boolean> enableCacheProvider) {
    return new AmsOkHttpClientFactory(
        module,
        contextProvider,
        allowUnsafeClientProvider,
        addAkamaiInterceptorProvider,
        enableCacheProvider);
  }
}
