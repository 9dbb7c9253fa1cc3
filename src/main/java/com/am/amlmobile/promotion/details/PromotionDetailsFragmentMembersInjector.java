/*
 * Fills the three injected fields of a PromotionDetailsFragment from Dagger providers: the API
 * client, the sharing manager and the web-view template helper. injectMembers asks each provider
 * once per call and writes all three fields. The static inject methods each set a single field
 * from the provider given. The fields are assigned directly, so they must be reachable from this
 * package.
 */
package com.am.amlmobile.promotion.details;

import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromotionDetailsFragmentMembersInjector implements MembersInjector<PromotionDetailsFragment> {
  private final Provider<MainApiService> aemApiClientProvider;

  private final Provider<SharingManager> sharingManagerProvider;

  private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

  public PromotionDetailsFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider,
      Provider<SharingManager> sharingManagerProvider,
      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    this.aemApiClientProvider = aemApiClientProvider;
    this.sharingManagerProvider = sharingManagerProvider;
    this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
  }

  /**
   * This factory builds the injector from the three providers; nothing is requested from them
   * until injection.
   */
  public static MembersInjector<PromotionDetailsFragment> create(
      Provider<MainApiService> aemApiClientProvider,
      Provider<SharingManager> sharingManagerProvider,
      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    return new PromotionDetailsFragmentMembersInjector(aemApiClientProvider, sharingManagerProvider, webViewTemplateHelperProvider);
  }

  @Override
  public void injectMembers(PromotionDetailsFragment instance) {
    // A null fragment fails at once with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aemApiClient = aemApiClientProvider.get();
    instance.sharingManager = sharingManagerProvider.get();
    instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
  }

  public static void injectAemApiClient(PromotionDetailsFragment instance, Provider<MainApiService> aemApiClientProvider) {
    instance.aemApiClient = aemApiClientProvider.get();
  }

  public static void injectSharingManager(PromotionDetailsFragment instance,
      Provider<SharingManager> sharingManagerProvider) {
    instance.sharingManager = sharingManagerProvider.get();
  }

  public static void injectWebViewTemplateHelper(PromotionDetailsFragment instance,
      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
  }
}
