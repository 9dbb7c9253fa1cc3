/*
 * Holds the shared recipes for the app's HTTP stack. provideOkHttpClient builds a client from
 * three switches, and provideRetrofit joins a converter, two call adapters, a client and a base
 * URL. The baseProvide*Service methods then turn a Retrofit into an endpoint interface, which the
 * provide*Repository methods wrap in a service class. Each of the six backends (Aem, Afr, Ams,
 * ApiMgmt, Blockchain, Dp) has its own Retrofit method plus four overridable getters for its
 * switches and base URL. Data flows from switches to client, then to Retrofit, API interface and
 * repository, and nothing in this class caches what it builds.
 */
package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.AuthApi;
import com.am.amlmobile.AfrMilesApi;
import com.am.amlmobile.CampaignApi;
import com.am.amlmobile.ContentApi;
import com.am.amlmobile.LoyaltyApi;
import com.am.amlmobile.RequestUrlInterceptor;
import com.am.amlmobile.akamai.AkamaiTokenInterceptor;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.api.AfrApiService;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.api.TokenService;
import com.am.amlmobile.auth.AuthService;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignEarnRecordDeserializer;
import com.am.amlmobile.blockchain.model.CampaignSummary;
import com.am.amlmobile.blockchain.model.CampaignSummaryDeserializer;
import com.am.amlmobile.deserializers.AlertMessageDeserializer;
import com.am.amlmobile.deserializers.CabinClassListDeserializer;
import com.am.amlmobile.deserializers.HotelPartnerDeserializer;
import com.am.amlmobile.models.CabinClassResponse;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;

import com.google.gson.GsonBuilder;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNetworkModule {

  /**
   * The system property that points every backend's base URL at one server (the server replacement
   * in tests and the host start); without it each keeps its own host.
   */
  public static final String API_BASE_URL = "aml.api.baseUrl";

  // Accepts every certificate; only used when the unsafe client is allowed.
  private SSLSocketFactory getTrustAllCertSocketFactory()
      throws NoSuchAlgorithmException, KeyManagementException {
    final TrustManager[] trustAllCerts =
        new TrustManager[] {
          new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
              return new X509Certificate[] {};
            }

            public void checkClientTrusted(X509Certificate[] chain, String authType) {}

            public void checkServerTrusted(X509Certificate[] chain, String authType) {}
          }
        };

    final SSLContext sslContext = SSLContext.getInstance("SSL");

    sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

    return sslContext.getSocketFactory();
  }

  /**
   * Created without a scheduler, so Rx calls run synchronously on whichever thread subscribes.
   */
  protected RxJava2CallAdapterFactory baseProvideRxJava2CallAdapterFactory() {
    return RxJava2CallAdapterFactory.create();
  }

  /**
   * Builds a new OkHttpClient on each call and attaches application interceptors in a fixed order:
   * RequestUrlInterceptor always, AkamaiTokenInterceptor only when addAkamaiInterceptor is true,
   * and the logging interceptor last. OkHttp runs application interceptors in the order they are
   * added, so the URL interceptor sees each request before the token interceptor does. When
   * enableCache is false, no cache is set and responses are never stored on disk.
   */
  protected OkHttpClient provideOkHttpClient(
          Context context,
          boolean allowUnsafeClient,
          boolean addAkamaiInterceptor,
          boolean enableCache) {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Raises both timeouts from OkHttp's 10-second default to 60 seconds, so a slow backend gets
    // six times longer before a SocketTimeoutException.
    builder.readTimeout(60, TimeUnit.SECONDS);
    builder.connectTimeout(60, TimeUnit.SECONDS);
    if (allowUnsafeClient) {
      try {
        builder.sslSocketFactory(getTrustAllCertSocketFactory());
        builder.hostnameVerifier(new HostnameVerifier() {
          @Override
          public boolean verify(String hostname, SSLSession session) {
            return true;
          }
        });
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      } catch (KeyManagementException e) {
        e.printStackTrace();
      }
    }

    RequestUrlInterceptor requestUrlInterceptor = new RequestUrlInterceptor();
    builder.addInterceptor(requestUrlInterceptor);

    if (addAkamaiInterceptor) {
      // A new instance for each client, constructed with the same Context that the cache directory
      // comes from.
      AkamaiTokenInterceptor akamaiTokenInterceptor = new AkamaiTokenInterceptor(context);
      builder.addInterceptor(akamaiTokenInterceptor);
    }

    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    // At Level.NONE this interceptor passes traffic through without logging anything; raising the
    // level here turns on HTTP logs for every client this method builds.
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    builder.addInterceptor(httpLoggingInterceptor);
    if (enableCache) {
      // 5 MB response cache
      Cache cache = new Cache(context.getCacheDir(), 5242880L);
      builder.cache(cache);
    }
    return builder.build();
  }

  /**
   * All six baseProvide*Retrofit methods forward to provideRetrofit unchanged, so they differ only
   * in the client and base URL their callers pass in; a change to provideRetrofit affects all of
   * them.
   */
  protected Retrofit baseProvideAemRetrofit(
          Converter.Factory converterFactory,
          CallAdapter.Factory callAdaptorFactory,
          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
          OkHttpClient okHttpClient,
          String baseUrl) {
    return provideRetrofit(
            converterFactory, callAdaptorFactory, rxJava2CallAdapterFactory, okHttpClient, baseUrl);
  }

  /**
   * Retrofit.create returns a dynamic proxy for the interface, and each method's annotations are
   * checked when that method is first called, because provideRetrofit does not turn on eager
   * validation.
   */
  protected ContentApi baseProvideAemService(Retrofit retrofit) {
    return retrofit.create(ContentApi.class);
  }

  protected Retrofit baseProvideAfrRetrofit(
          Converter.Factory converterFactory,
          CallAdapter.Factory callAdaptorFactory,
          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
          OkHttpClient okHttpClient,
          String baseUrl) {
    return provideRetrofit(
            converterFactory, callAdaptorFactory, rxJava2CallAdapterFactory, okHttpClient, baseUrl);
  }

  protected AfrMilesApi baseProvideAfrService(Retrofit retrofit) {
    return retrofit.create(AfrMilesApi.class);
  }

  protected Retrofit baseProvideAmsRetrofit(
          Converter.Factory converterFactory,
          CallAdapter.Factory callAdaptorFactory,
          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
          OkHttpClient okHttpClient,
          String baseUrl) {
    return provideRetrofit(
            converterFactory, callAdaptorFactory, rxJava2CallAdapterFactory, okHttpClient, baseUrl);
  }

  protected LoyaltyApi baseProvideAmsService(Retrofit retrofit) {
    return retrofit.create(LoyaltyApi.class);
  }

  protected Retrofit baseProvideApiMgmtRetrofit(
          Converter.Factory converterFactory,
          CallAdapter.Factory callAdaptorFactory,
          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
          OkHttpClient okHttpClient,
          String baseUrl) {
    return provideRetrofit(
            converterFactory, callAdaptorFactory, rxJava2CallAdapterFactory, okHttpClient, baseUrl);
  }

  protected AuthService baseProvideApiMgmtService(Retrofit retrofit) {
    return retrofit.create(AuthService.class);
  }

  protected Retrofit baseProvideBlockchainRetrofit(
          Converter.Factory converterFactory,
          CallAdapter.Factory callAdaptorFactory,
          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
          OkHttpClient okHttpClient,
          String baseUrl) {
    return provideRetrofit(
            converterFactory, callAdaptorFactory, rxJava2CallAdapterFactory, okHttpClient, baseUrl);
  }

  protected CampaignApi baseProvideBlockchainService(Retrofit retrofit) {
    return retrofit.create(CampaignApi.class);
  }

  protected Retrofit baseProvideDpRetrofit(
          Converter.Factory converterFactory,
          CallAdapter.Factory callAdaptorFactory,
          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
          OkHttpClient okHttpClient,
          String baseUrl) {
    return provideRetrofit(
            converterFactory, callAdaptorFactory, rxJava2CallAdapterFactory, okHttpClient, baseUrl);
  }

  protected AuthApi baseProvideLoginService(Retrofit retrofit) {
    return retrofit.create(AuthApi.class);
  }

  /**
   * The RxJava 1 adapter, which only accepts RxJava 1 return types; like the RxJava 2 one, it runs
   * calls synchronously because no scheduler is given.
   */
  protected CallAdapter.Factory provideRxJavaCallAdapterFactory() {
    return RxJavaCallAdapterFactory.create();
  }

  /**
   * Registers custom deserializers for five model types. Gson applies each one only to its exact
   * class, and every other type falls back to default reflective mapping. The resulting Gson is
   * wrapped as a Retrofit converter for both request and response bodies.
   */
  protected Converter.Factory baseProvideGsonConverter() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapter(HotelPartner.class, new HotelPartnerDeserializer());
    gsonBuilder.registerTypeAdapter(CampaignSummary.class, new CampaignSummaryDeserializer());
    gsonBuilder.registerTypeAdapter(CampaignEarnRecord.class, new CampaignEarnRecordDeserializer());
    gsonBuilder.registerTypeAdapter(CabinClassResponse.class, new CabinClassListDeserializer());
    gsonBuilder.registerTypeAdapter(AlertMessage.class, new AlertMessageDeserializer());
    return GsonConverterFactory.create(gsonBuilder.create());
  }

  /**
   * Retrofit asks its call adapter factories in the order they were added, so for any return type
   * the RxJava 1 factory is tried first and the RxJava 2 factory second. baseUrl must be a valid
   * http or https URL, and a URL with a path must end in '/', or Retrofit throws
   * IllegalArgumentException.
   */
  protected Retrofit provideRetrofit(
          Converter.Factory converterFactory,
          CallAdapter.Factory callAdaptorFactory,
          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
          OkHttpClient okHttpClient,
          String baseUrl) {
    return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdaptorFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .client(okHttpClient)
            .build();
  }

  /**
   * Each repository wraps one endpoint interface. TokenService is the only one that combines two,
   * AuthApi and AuthService, and LoyaltyService, TokenService and CampaignService also receive the
   * Context.
   */
  protected MainApiService provideAemRepository(ContentApi aemService) {
    return new MainApiService(aemService);
  }

  protected LoyaltyService provideAmsRepository(LoyaltyApi amsService, Context context) {
    return new LoyaltyService(amsService, context);
  }

  protected TokenService provideLoginRepository(
          AuthApi loginService,
          AuthService authService,
          Context context) {
    return new TokenService(loginService, authService, context);
  }

  protected CampaignService provideBlockchainRepository(
      CampaignApi campaignApi, Context context) {
    return new CampaignService(campaignApi, context);
  }

  protected AfrApiService provideAfrRepository(AfrMilesApi afrService) {
    return new AfrApiService(afrService);
  }

  /**
   * Per-backend defaults: the unsafe-client and cache switches are false for all six backends. The
   * AkamaiTokenInterceptor switch is false only for Aem and Afr and true for Ams, ApiMgmt,
   * Blockchain and Dp. A subclass changes one backend by overriding just that getter.
   */
  protected boolean isAemAddAkamaiInterceptor() {
    return false;
  }

  protected boolean isAemAllowUnsafeClient() {
    return false;
  }

  protected String getAemBaseUrl() {
    // The property is read on every call, not once, so it must be set before this backend's
    // Retrofit is built; an existing Retrofit keeps the base URL it was created with. Aem has its
    // own default host, Afr, Ams and Dp share another, and ApiMgmt and Blockchain share a third.
    return System.getProperty(API_BASE_URL, "https://www.loyalty.example");
  }

  protected boolean isAemEnableCache() {
    return false;
  }

  protected boolean isAfrAddAkamaiInterceptor() {
    return false;
  }

  protected boolean isAfrAllowUnsafeClient() {
    return false;
  }

  protected String getAfrBaseUrl() {
    return System.getProperty(API_BASE_URL, "https://api.loyalty.example");
  }

  protected boolean isAfrEnableCache() {
    return false;
  }

  protected boolean isAmsAddAkamaiInterceptor() {
    return true;
  }

  protected boolean isAmsAllowUnsafeClient() {
    return false;
  }

  protected String getAmsBaseUrl() {
    // Has the same default as Afr and Dp, so without the property these three backends differ only
    // in their client switches and interfaces.
    return System.getProperty(API_BASE_URL, "https://api.loyalty.example");
  }

  protected boolean isAmsEnableCache() {
    return false;
  }

  protected boolean isApiMgmtAddAkamaiInterceptor() {
    return true;
  }

  protected boolean isApiMgmtAllowUnsafeClient() {
    return false;
  }

  protected String getApiMgmtBaseUrl() {
    // Has the same default as Blockchain, and both use the AkamaiTokenInterceptor by default.
    return System.getProperty(API_BASE_URL, "https://api.airline.example");
  }

  protected boolean isApiMgmtEnableCache() {
    return false;
  }

  protected boolean isBlockchainAddAkamaiInterceptor() {
    return true;
  }

  protected boolean isBlockchainAllowUnsafeClient() {
    return false;
  }

  protected String getBlockchainBaseUrl() {
    return System.getProperty(API_BASE_URL, "https://api.airline.example");
  }

  protected boolean isBlockchainEnableCache() {
    return false;
  }

  protected boolean isDpAddAkamaiInterceptor() {
    return true;
  }

  protected boolean isDpAllowUnsafeClient() {
    return false;
  }

  protected String getDpBaseUrl() {
    return System.getProperty(API_BASE_URL, "https://api.loyalty.example");
  }

  protected boolean isDpEnableCache() {
    return false;
  }
}
