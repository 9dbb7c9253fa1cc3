/*
 * Assembles the Ams Retrofit instance for Dagger from five providers: a body converter, two call
 * adapter factories, an OkHttpClient and a base URL string. get() reads each provider once per
 * call and passes the values to ServiceModule.provideAmsRetrofit. Nothing here keeps the result,
 * so repeated get() calls ask the module again. A null result is turned into a
 * NullPointerException carrying the fixed message.
 */
package com.am.amlmobile.di;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AmsRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  /**
   * Held apart from the generic CallAdapter.Factory provider so a second adapter, typed for RxJava
   * 2, can be supplied alongside the first one.
   */
  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public AmsRetrofitFactory(
      ServiceModule module,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in argument order, converter through base URL, so if an upstream provider
    // throws, no later provider is touched and the module is never called.
    return Preconditions.checkNotNull(
        module.provideAmsRetrofit(
            converterProvider.get(),
            callAdapterProvider.get(),
            rxJava2CallAdapterFactoryProvider.get(),
            okHttpClientProvider.get(),
            baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ServiceModule module,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new AmsRetrofitFactory(
        module,
        converterProvider,
        callAdapterProvider,
        rxJava2CallAdapterFactoryProvider,
        okHttpClientProvider,
        baseUrlProvider);
  }
}
