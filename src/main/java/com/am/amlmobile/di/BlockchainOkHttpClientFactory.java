/*
 * Builds an OkHttpClient through ServiceModule.provideBlockchainOkHttpClient from a Context and
 * three Boolean settings. Each value is read from its provider only when get() runs. Each get()
 * calls the module again with freshly read values, so this class keeps no client of its own.
 */
package com.am.amlmobile.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class BlockchainOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * The three Boolean providers share one type, so only their position in the constructor keeps
   * them apart. Swapping two of them would still compile but would feed the wrong setting to the
   * module.
   */
  private final Provider<Boolean> allowUnsafeClientProvider;

  private final Provider<Boolean> addAkamaiInterceptorProvider;

  private final Provider<Boolean> enableCacheProvider;

  public BlockchainOkHttpClientFactory(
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

  /**
   * Static counterpart of the constructor, taking the providers in the same order: context,
   * allow-unsafe, add-interceptor, enable-cache.
   */
  public static Factory<OkHttpClient> create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> allowUnsafeClientProvider,
      Provider<Boolean> addAkamaiInterceptorProvider,
      Provider<Boolean> enableCacheProvider) {
    return new BlockchainOkHttpClientFactory(
        module,
        contextProvider,
        allowUnsafeClientProvider,
        addAkamaiInterceptorProvider,
        enableCacheProvider);
  }

  @Override
  public OkHttpClient get() {
    // Values are resolved in the order context, allowUnsafeClient, addAkamaiInterceptor,
    // enableCache, matching the module's parameter order. A null client throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBlockchainOkHttpClient(
            contextProvider.get(),
            allowUnsafeClientProvider.get(),
            addAkamaiInterceptorProvider.get(),
            enableCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
