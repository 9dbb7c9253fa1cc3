/*
 * Fills a SettingsV2Fragment's injected field for Dagger: create wraps a WebViewTemplateHelper
 * provider in this injector, and injectMembers sets the fragment's webViewTemplateHelper from it.
 */
package com.am.amlmobile.settings.webview;

import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsV2FragmentInjector implements MembersInjector<SettingsV2Fragment> {
  private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

  public SettingsV2FragmentInjector(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
  }

  public static MembersInjector<SettingsV2Fragment> create(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    return new SettingsV2FragmentInjector(webViewTemplateHelperProvider);
  }

  @Override
  public void injectMembers(SettingsV2Fragment instance) {
    // A null fragment fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so its scope decides whether fragments share one
    // helper.
    instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
  }
}
