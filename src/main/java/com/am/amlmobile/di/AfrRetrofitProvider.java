/*
 * Builds the Afr Retrofit instance from five inputs by handing them to
 * ServiceModule.provideAfrRetrofit: a converter factory, a generic call-adapter factory, an
 * RxJava2 call-adapter factory, an OkHttpClient and a base URL String. The input types match what
 * AfrCallAdapterProvider and AfrOkHttpClientProvider produce, and the output matches what
 * AfrServiceProvider takes. Which instances are actually wired in is fixed by the caller of
 * create.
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

public final class AfrRetrofitProvider implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public AfrRetrofitProvider(ServiceModule module, Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override 
  public Retrofit get() {
    // Each get() calls all five providers. If okHttpClientProvider is a plain factory like
    // AfrOkHttpClientProvider, every Retrofit built here triggers a fresh provideAfrOkHttpClient
    // call. A null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAfrRetrofit(converterProvider.get(), callAdapterProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ServiceModule module,
      Provider<Converter.Factory> converterProvider, Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new AfrRetrofitProvider(module, converterProvider, callAdapterProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider, baseUrlProvider);
  }
}
