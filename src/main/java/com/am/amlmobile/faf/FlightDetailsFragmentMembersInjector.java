/*
 * Implements Dagger's MembersInjector for FlightDetailsFragment with a single
 * WebViewTemplateHelper provider. injectMembers rejects a null fragment and then writes
 * webViewTemplateHelper. The static injectWebViewTemplateHelper writes the same field from a
 * provider passed in, with no injector instance needed.
 */
package com.am.amlmobile.faf;

import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets webViewTemplateHelper on the fragment from their providers, which are asked again on
 * every injection.
 */
public final class FlightDetailsFragmentMembersInjector implements MembersInjector<FlightDetailsFragment> {
  private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

  public FlightDetailsFragmentMembersInjector(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
  }

  public static MembersInjector<FlightDetailsFragment> create(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    return new FlightDetailsFragmentMembersInjector(webViewTemplateHelperProvider);
  }

  @Override
  public void injectMembers(FlightDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each injection gets a shared helper or a new one depends on the provider's scope.
    instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
  }

  /**
   * Has no null check, so a null instance fails with NullPointerException at the field write.
   */
  public static void injectWebViewTemplateHelper(FlightDetailsFragment instance, Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
    instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
  }
}
