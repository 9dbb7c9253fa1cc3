/*
 * Supplies a Retrofit instance by passing five dependencies to ServiceModule.provideAemRetrofit: a
 * converter factory, a call adapter factory, an RxJava2 call adapter factory, an OkHttp client and
 * a base URL string. The providers are only stored at construction and are read when get() runs.
 * So each get() pulls values from the providers and calls the module again. This class keeps no
 * built Retrofit of its own; any reuse depends on how the providers and module are scoped.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class AemRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public AemRetrofitFactory(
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

  /**
   * Static counterpart of the constructor that takes the same six arguments in the same order. The
   * argument order matters because the types alone do not keep the providers apart.
   */
  public static Factory<Retrofit> create(
      ServiceModule module,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new AemRetrofitFactory(
        module,
        converterProvider,
        callAdapterProvider,
        rxJava2CallAdapterFactoryProvider,
        okHttpClientProvider,
        baseUrlProvider);
  }

  @Override
  public Retrofit get() {
    // Providers are read in argument order: converter, call adapter, RxJava2 adapter, client, base
    // URL. If the module returns null, a NullPointerException with the message below is thrown, so
    // get() never hands out null.
    return Preconditions.checkNotNull(
        module.provideAemRetrofit(
            converterProvider.get(),
            callAdapterProvider.get(),
            rxJava2CallAdapterFactoryProvider.get(),
            okHttpClientProvider.get(),
            baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
