/*
 * Fills three package-private fields of a TravelPartnerDetailsFragment from their own Dagger
 * Providers: the API client, the sharing manager and the web view template helper. The constructor
 * and create only store the providers. Nothing is fetched until injectMembers runs, and it then
 * calls every provider once, in field order. Each static inject method sets a single field from
 * the provider it is given, without touching the other two.
 */
package com.am.amlmobile.pillars.travel;

import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelPartnerDetailsFragment_MembersInjector implements MembersInjector<TravelPartnerDetailsFragment> {
  private final Provider<MainApiService> aemApiClientProvider;

  private final Provider<SharingManager> sharingManagerProvider;

  private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

  /**
   * Keeps the three providers for later; they are only asked for instances when injection happens.
   */
  public TravelPartnerDetailsFragment_MembersInjector(
      Provider<MainApiService> aemApiClientProvider,
      Provider<SharingManager> sharingManagerProvider,
      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
    this.sharingManagerProvider = sharingManagerProvider;
    this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
  }

  public static MembersInjector<TravelPartnerDetailsFragment> create(
      Provider<MainApiService> aemApiClientProvider,
      Provider<SharingManager> sharingManagerProvider,
      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    return new TravelPartnerDetailsFragment_MembersInjector(aemApiClientProvider, sharingManagerProvider, webViewTemplateHelperProvider);
  }

  @Override
  public void injectMembers(TravelPartnerDetailsFragment instance) {
    // Rejects a null fragment before any provider is called, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared instance, depending on how that provider's binding
    // is scoped.
    instance.aemApiClient = aemApiClientProvider.get();
    instance.sharingManager = sharingManagerProvider.get();
    instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
  }

  public static void injectAemApiClient(TravelPartnerDetailsFragment instance,
      Provider<MainApiService> aemApiClientProvider) {
    instance.aemApiClient = aemApiClientProvider.get();
  }

  public static void injectSharingManager(TravelPartnerDetailsFragment instance,
      Provider<SharingManager> sharingManagerProvider) {
    instance.sharingManager = sharingManagerProvider.get();
  }

  public static void injectWebViewTemplateHelper(TravelPartnerDetailsFragment instance,
      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
  }
}
