/*
 * Fills the two injectable fields of a DiningPartnerDetailFragment from providers: the
 * constructor, or create, captures one provider per field, and each later injectMembers call takes
 * a value from each provider and assigns it to the fragment.
 */
package com.am.amlmobile.pillars.dinedetailpartner.fragments;

import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewSharingInjector implements MembersInjector<DiningPartnerDetailFragment> {
    private final Provider<SharingManager> sharingManagerProvider;
    private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

    /**
     * The template helper provider comes first and the sharing manager provider second, and create
     * keeps that order.
     */
    public WebViewSharingInjector(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider, Provider<SharingManager> sharingManagerProvider) {
        this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
        this.sharingManagerProvider = sharingManagerProvider;
    }

    public static MembersInjector<DiningPartnerDetailFragment> create(Provider<WebViewTemplateHelper> webViewTemplateHelperProvider, Provider<SharingManager> sharingManagerProvider) {
        return new WebViewSharingInjector(webViewTemplateHelperProvider, sharingManagerProvider);
    }

    /**
     * A null fragment is rejected with NullPointerException before either provider is asked.
     * Otherwise both providers are consulted again on every call.
     */
    public void injectMembers(DiningPartnerDetailFragment instance) {
        if (instance != null) {
            instance.webViewTemplateHelper = this.webViewTemplateHelperProvider.get();
            instance.sharingManager = this.sharingManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
