/*
 * Exposes a chain of provider methods for each backend prefix (Aem, Afr, Ams, ApiMgmt, Blockchain,
 * Dp). Interceptor, unsafe-client and cache flags feed an OkHttpClient, which together with a base
 * URL feeds a Retrofit; from that Retrofit come a service interface and, for every prefix but
 * ApiMgmt, a wrapping client. Every Retrofit method takes the same converter and two call adapter
 * parameters, which provideGsonConverter, provideCallAdapter and provideRxJava2CallAdapterFactory
 * supply. Each method only forwards to BaseNetworkModule, so what matters is which inherited
 * method it calls and which arguments it passes.
 */
package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.AfrMilesApi;
import com.am.amlmobile.AuthApi;
import com.am.amlmobile.CampaignApi;
import com.am.amlmobile.ContentApi;
import com.am.amlmobile.LoyaltyApi;
import com.am.amlmobile.auth.AuthService;
import com.am.amlmobile.api.AfrApiService;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.api.TokenService;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Each body calls super explicitly, so BaseNetworkModule's version runs even if a subclass of
 * ServiceModule overrides that inherited method.
 */
public class ServiceModule extends BaseNetworkModule {

    /**
     * Flag methods return primitive booleans; the matching factories box them.
     */
    boolean provideAemAddAkamaiInterceptor() {
        return super.isAemAddAkamaiInterceptor();
    }

    boolean provideAemAllowUnsafeClient() {
        return super.isAemAllowUnsafeClient();
    }

    /**
     * Wraps the ContentApi made by provideAemService; unlike the Ams, Blockchain and Dp clients,
     * it passes on no Context.
     */
    MainApiService provideAemApiClient(ContentApi ContentApi) {
        return super.provideAemRepository(ContentApi);
    }

    String provideAemBaseUrl() {
        return super.getAemBaseUrl();
    }

    boolean provideAemEnableCache() {
        return super.isAemEnableCache();
    }

    /**
     * The five OkHttpClient methods are protected while the rest are package-private, so
     * subclasses in other packages can override them. All five forward the same four arguments to
     * one provideOkHttpClient, so per-backend differences come only from those arguments.
     */
    protected OkHttpClient provideAemOkHttpClient(Context context, boolean allowUnsafeClient, boolean addAkamaiInterceptor, boolean enableCache) {
        return super.provideOkHttpClient(context, allowUnsafeClient, addAkamaiInterceptor, enableCache);
    }

    /**
     * The URL is a parameter rather than read from getAemBaseUrl here, so the caller decides which
     * URL this Retrofit uses.
     */
    Retrofit provideAemRetrofit(Converter.Factory converter, CallAdapter.Factory callAdapterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient, String url) {
        return super.baseProvideAemRetrofit(converter, callAdapterFactory, rxJava2CallAdapterFactory, okHttpClient, url);
    }

    /**
     * Accepts any Retrofit; passing one built for another backend still compiles, since the type
     * does not tell them apart.
     */
    ContentApi provideAemService(Retrofit retrofit) {
        return super.baseProvideAemService(retrofit);
    }

    boolean provideAfrAddAkamaiInterceptor() {
        return super.isAfrAddAkamaiInterceptor();
    }

    boolean provideAfrAllowUnsafeClient() {
        return super.isAfrAllowUnsafeClient();
    }

    // The context is accepted but not passed on for the AFR client.
    AfrApiService provideAfrApiClient(AfrMilesApi afrMilesApi, Context context) {
        return super.provideAfrRepository(afrMilesApi);
    }

    String provideAfrBaseUrl() {
        return super.getAfrBaseUrl();
    }

    boolean provideAfrEnableCache() {
        return super.isAfrEnableCache();
    }

    protected OkHttpClient provideAfrOkHttpClient(Context context, boolean allowUnsafeClient, boolean addAkamaiInterceptor, boolean enableCache) {
        return super.provideOkHttpClient(context, allowUnsafeClient, addAkamaiInterceptor, enableCache);
    }

    Retrofit provideAfrRetrofit(Converter.Factory converter, CallAdapter.Factory callAdapterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient, String url) {
        return super.baseProvideAfrRetrofit(converter, callAdapterFactory, rxJava2CallAdapterFactory, okHttpClient, url);
    }

    /**
     * As with Aem, the Retrofit passed in sets the base URL and client behind the returned
     * AfrMilesApi.
     */
    AfrMilesApi provideAfrService(Retrofit retrofit) {
        return super.baseProvideAfrService(retrofit);
    }

    boolean provideAmsAddAkamaiInterceptor() {
        return super.isAmsAddAkamaiInterceptor();
    }

    boolean provideAmsAllowUnsafeClient() {
        return super.isAmsAllowUnsafeClient();
    }

    /**
     * Unlike provideAfrApiClient, this passes the Context on to the inherited
     * provideAmsRepository.
     */
    LoyaltyService provideAmsApiClient(LoyaltyApi loyaltyApi, Context context) {
        return super.provideAmsRepository(loyaltyApi, context);
    }

    String provideAmsBaseUrl() {
        return super.getAmsBaseUrl();
    }

    boolean provideAmsEnableCache() {
        return super.isAmsEnableCache();
    }

    protected OkHttpClient provideAmsOkHttpClient(Context context, boolean allowUnsafeClient, boolean addAkamaiInterceptor, boolean enableCache) {
        return super.provideOkHttpClient(context, allowUnsafeClient, addAkamaiInterceptor, enableCache);
    }

    Retrofit provideAmsRetrofit(Converter.Factory converter, CallAdapter.Factory callAdapterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient, String url) {
        return super.baseProvideAmsRetrofit(converter, callAdapterFactory, rxJava2CallAdapterFactory, okHttpClient, url);
    }

    /**
     * Creates the LoyaltyApi that provideAmsApiClient wraps.
     */
    LoyaltyApi provideAmsService(Retrofit retrofit) {
        return super.baseProvideAmsService(retrofit);
    }

    boolean provideApiMgmtAddAkamaiInterceptor() {
        return super.isApiMgmtAddAkamaiInterceptor();
    }

    boolean provideApiMgmtAllowUnsafeClient() {
        return super.isApiMgmtAllowUnsafeClient();
    }

    String provideApiMgmtBaseUrl() {
        return super.getApiMgmtBaseUrl();
    }

    boolean provideApiMgmtEnableCache() {
        return super.isApiMgmtEnableCache();
    }

    protected OkHttpClient provideApiMgmtOkHttpClient(Context context, boolean allowUnsafeClient, boolean addAkamaiInterceptor, boolean enableCache) {
        return super.provideOkHttpClient(context, allowUnsafeClient, addAkamaiInterceptor, enableCache);
    }

    /**
     * Uses its own inherited builder, baseProvideApiMgmtRetrofit, as each backend does with its
     * own.
     */
    Retrofit provideApiMgmtRetrofit(Converter.Factory converter, CallAdapter.Factory callAdapterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient, String url) {
        return super.baseProvideApiMgmtRetrofit(converter, callAdapterFactory, rxJava2CallAdapterFactory, okHttpClient, url);
    }

    /**
     * AuthService is also a parameter of provideDpApiClient, so building the Dp client needs an
     * AuthService such as this one.
     */
    AuthService provideApiMgmtService(Retrofit retrofit) {
        return super.baseProvideApiMgmtService(retrofit);
    }

    boolean provideBlockchainAddAkamaiInterceptor() {
        return super.isBlockchainAddAkamaiInterceptor();
    }

    boolean provideBlockchainAllowUnsafeClient() {
        return super.isBlockchainAllowUnsafeClient();
    }

    /**
     * Passes the Context through to provideBlockchainRepository together with a CampaignApi of the
     * type provideBlockchainService returns.
     */
    CampaignService provideBlockchainApiClient(CampaignApi campaignApi, Context context) {
        return super.provideBlockchainRepository(campaignApi, context);
    }

    String provideBlockchainBaseUrl() {
        return super.getBlockchainBaseUrl();
    }

    boolean provideBlockchainEnableCache() {
        return super.isBlockchainEnableCache();
    }

    protected OkHttpClient provideBlockchainOkHttpClient(Context context, boolean allowUnsafeClient, boolean addAkamaiInterceptor, boolean enableCache) {
        return super.provideOkHttpClient(context, allowUnsafeClient, addAkamaiInterceptor, enableCache);
    }

    Retrofit provideBlockchainRetrofit(Converter.Factory converter, CallAdapter.Factory callAdapterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient, String url) {
        return super.baseProvideBlockchainRetrofit(converter, callAdapterFactory, rxJava2CallAdapterFactory, okHttpClient, url);
    }

    CampaignApi provideBlockchainService(Retrofit retrofit) {
        return super.baseProvideBlockchainService(retrofit);
    }

    /**
     * Returns the general CallAdapter.Factory from provideRxJavaCallAdapterFactory, a different
     * inherited method from the one behind provideRxJava2CallAdapterFactory; the Retrofit methods
     * receive both.
     */
    CallAdapter.Factory provideCallAdapter() {
        return super.provideRxJavaCallAdapterFactory();
    }

    boolean provideDpAddAkamaiInterceptor() {
        return super.isDpAddAkamaiInterceptor();
    }

    boolean provideDpAllowUnsafeClient() {
        return super.isDpAllowUnsafeClient();
    }

    /**
     * The only client method taking three inputs: an AuthApi, an AuthService and a Context, all
     * passed to provideLoginRepository.
     */
    TokenService provideDpApiClient(AuthApi authApi, AuthService authService, Context context) {
        return super.provideLoginRepository(authApi, authService, context);
    }

    String provideDpBaseUrl() {
        return super.getDpBaseUrl();
    }

    boolean provideDpEnableCache() {
        return super.isDpEnableCache();
    }

    protected OkHttpClient provideDpOkHttpClient(Context context, boolean allowUnsafeClient, boolean addAkamaiInterceptor, boolean enableCache) {
        return super.provideOkHttpClient(context, allowUnsafeClient, addAkamaiInterceptor, enableCache);
    }

    Retrofit provideDpRetrofit(Converter.Factory converter, CallAdapter.Factory callAdapterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient okHttpClient, String url) {
        return super.baseProvideDpRetrofit(converter, callAdapterFactory, rxJava2CallAdapterFactory, okHttpClient, url);
    }

    /**
     * The only Converter.Factory source in this module; every Retrofit method takes one.
     */
    Converter.Factory provideGsonConverter() {
        return super.baseProvideGsonConverter();
    }

    /**
     * Creates the AuthApi from a Retrofit; in the Dp chain it holds the place the other prefixes'
     * service methods hold, and provideDpApiClient takes an AuthApi.
     */
    AuthApi provideLoginService(Retrofit retrofit) {
        return super.baseProvideLoginService(retrofit);
    }

    /**
     * Returns the concrete RxJava2CallAdapterFactory type, passed to the Retrofit methods
     * alongside the general factory from provideCallAdapter.
     */
    RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
        return super.baseProvideRxJava2CallAdapterFactory();
    }
}
