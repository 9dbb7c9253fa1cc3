/*
 * Dagger members injector for KRConsentHomeFragment: create wraps the two providers in a new
 * injector, and each injectMembers call rejects a null fragment and then fills its two fields from
 * those providers.
 */
package com.am.amlmobile.krconsent;

import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of KRConsentHomeFragment from the component's providers, in the order create() takes them. */
public final class KRConsentHomeFragmentMembersInjector implements MembersInjector<KRConsentHomeFragment> {
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

    public KRConsentHomeFragmentMembersInjector(Provider<LoginManager> loginManagerProvider, Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
    }

    public static MembersInjector<KRConsentHomeFragment> create(Provider<LoginManager> loginManagerProvider, Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        return new KRConsentHomeFragmentMembersInjector(loginManagerProvider, webViewTemplateHelperProvider);
    }

    @Override
    public void injectMembers(KRConsentHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private so that this injector, in the same package, can assign
        // them; get() is called on every injection, so the provider decides whether instances are
        // shared.
        instance.loginManager = loginManagerProvider.get();
        instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
    }
}
