/*
 * Assembles the ApiMgmt Retrofit. get() resolves a converter factory, two call adapter factories,
 * an OkHttpClient and a base URL; ServiceModule.provideApiMgmtRetrofit then passes all five to the
 * inherited baseProvideApiMgmtRetrofit. ApiMgmtOkHttpClientFactory and ApiMgmtBaseUrlFactory
 * produce values of the client and URL types, and ApiMgmtServiceFactory takes a Retrofit to create
 * an AuthService.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiMgmtRetrofitFactory implements Factory<Retrofit> {
    private final ServiceModule module;

    private final Provider<Converter.Factory> converterProvider;

    /**
     * Declared as the general CallAdapter.Factory; in ServiceModule this type comes from
     * provideCallAdapter, which calls provideRxJavaCallAdapterFactory.
     */
    private final Provider<CallAdapter.Factory> callAdapterProvider;

    /**
     * Declared as the concrete RxJava2CallAdapterFactory; ServiceModule supplies it from a
     * separate inherited method, baseProvideRxJava2CallAdapterFactory, so the two adapter
     * arguments need not be the same object.
     */
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<String> baseUrlProvider;

    public ApiMgmtRetrofitFactory(ServiceModule module,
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

    public static Factory<Retrofit> create(ServiceModule module,
                                           Provider<Converter.Factory> converterProvider,
                                           Provider<CallAdapter.Factory> callAdapterProvider,
                                           Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
                                           Provider<OkHttpClient> okHttpClientProvider,
                                           Provider<String> baseUrlProvider) {
        return new ApiMgmtRetrofitFactory(module, converterProvider,
                callAdapterProvider, rxJava2CallAdapterFactoryProvider,
                okHttpClientProvider, baseUrlProvider);
    }

    @Override
    public Retrofit get() {
        // The five providers run in argument order before the module is called; if any throws, no
        // Retrofit is built. A null Retrofit fails here with NullPointerException.
        return checkNotNull(
                module.provideApiMgmtRetrofit(converterProvider.get(),
                        callAdapterProvider.get(),
                        rxJava2CallAdapterFactoryProvider.get(),
                        okHttpClientProvider.get(), baseUrlProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
