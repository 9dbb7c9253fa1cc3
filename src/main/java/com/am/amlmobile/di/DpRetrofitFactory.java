/*
 * Assembles the Dp Retrofit instance for Dagger. On each get() it draws a converter, a generic
 * call adapter factory, an RxJava 2 adapter factory, an OkHttpClient and a base URL from their
 * providers and passes them to ServiceModule.provideDpRetrofit. The providers are held unread
 * until get() runs, so a Retrofit is only built when one is requested, and this class never stores
 * it. A null from the module becomes a NullPointerException with the fixed message.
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

public final class DpRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  /**
   * Supplied separately from callAdapterProvider so two adapter factories, one of them typed for
   * RxJava 2, can reach the module together.
   */
  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public DpRetrofitFactory(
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
    // Arguments are evaluated left to right, so the converter is obtained first and the base URL
    // last; an exception in any provider stops the call before the module runs.
    return Preconditions.checkNotNull(
        module.provideDpRetrofit(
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
    return new DpRetrofitFactory(
        module,
        converterProvider,
        callAdapterProvider,
        rxJava2CallAdapterFactoryProvider,
        okHttpClientProvider,
        baseUrlProvider);
  }
}
