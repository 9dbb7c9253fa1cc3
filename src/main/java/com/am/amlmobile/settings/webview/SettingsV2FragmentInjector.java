package com.am.amlmobile.settings.webview;

import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of SettingsV2Fragment from the component's providers, in the order create() takes them. */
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
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
    }
}
