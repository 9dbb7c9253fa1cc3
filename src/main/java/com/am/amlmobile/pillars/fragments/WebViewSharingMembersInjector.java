/*
 * A Dagger members injector that fills WebViewSharingFragment's webViewTemplateHelper and
 * sharingManager fields, each from its own provider.
 */
package com.am.amlmobile.pillars.fragments;

import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewSharingMembersInjector implements MembersInjector<WebViewSharingFragment> {
    private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;
    private final Provider<SharingManager> sharingManagerProvider;

    public WebViewSharingMembersInjector(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider, Provider<SharingManager> sharingManagerProvider) {
        this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
        this.sharingManagerProvider = sharingManagerProvider;
    }

    /**
     * Static factory equal to calling the constructor with the same two providers.
     */
    public static MembersInjector<WebViewSharingFragment> create(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider, Provider<SharingManager> sharingManagerProvider) {
        return new WebViewSharingMembersInjector(webViewTemplateHelperProvider, sharingManagerProvider);
    }

    @Override
    public void injectMembers(WebViewSharingFragment instance) {
        // A null target is rejected before either field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The template helper is assigned before the sharing manager, and each provider is queried
        // once per call.
        instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
        instance.sharingManager = sharingManagerProvider.get();
    }
}
