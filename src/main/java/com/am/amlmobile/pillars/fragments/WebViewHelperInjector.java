/*
 * Fills the webViewTemplateHelper field of a PositionFragment from a Dagger Provider, acting as
 * its MembersInjector. create wraps the provider once, and each injectMembers call asks it for a
 * value, so whether fragments share one helper depends on the provider's scope.
 */
package com.am.amlmobile.pillars.fragments;

import com.am.amlmobile.webview.WebViewTemplateHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WebViewHelperInjector implements MembersInjector<PositionFragment> {
    private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

    public WebViewHelperInjector(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
    }

    public static MembersInjector<PositionFragment> create(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        return new WebViewHelperInjector(webViewTemplateHelperProvider);
    }

    @Override
    public void injectMembers(PositionFragment instance) {
        // A null fragment fails at once with a NullPointerException, before the provider is asked
        // for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
    }
}
