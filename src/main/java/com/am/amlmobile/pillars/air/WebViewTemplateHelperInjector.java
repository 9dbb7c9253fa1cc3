/*
 * Sets AirPartnerDetailFragment's webViewTemplateHelper field from a Provider, in the shape of a
 * Dagger MembersInjector. create is the factory. Each injectMembers call asks the provider again,
 * so the provider decides whether fragments share one helper or get new ones.
 */
package com.am.amlmobile.pillars.air;

import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills AirPartnerDetailFragment's web view template helper (its notes open as templated HTML). */
public final class WebViewTemplateHelperInjector implements MembersInjector<AirPartnerDetailFragment> {
    private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

    public WebViewTemplateHelperInjector(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
    }

    public static MembersInjector<AirPartnerDetailFragment> create(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        return new WebViewTemplateHelperInjector(webViewTemplateHelperProvider);
    }

    @Override
    public void injectMembers(AirPartnerDetailFragment instance) {
        // A null target fails at once with a descriptive message, before the provider is
        // consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
    }
}
