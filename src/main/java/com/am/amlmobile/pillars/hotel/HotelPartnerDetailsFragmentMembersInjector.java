/*
 * Assigns three fields of HotelPartnerDetailsFragment from three providers: aemApiClient,
 * sharingManager and webViewTemplateHelper. The fragment requests injection at the start of
 * onCreate, ahead of the fetch that needs aemApiClient and ahead of binding, which passes
 * webViewTemplateHelper to the adapter. The providers are held as final fields and are queried
 * only when injection runs, not at construction.
 */
package com.am.amlmobile.pillars.hotel;

import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelPartnerDetailsFragmentMembersInjector implements MembersInjector<HotelPartnerDetailsFragment> {
    private final Provider<MainApiService> aemApiClientProvider;
    private final Provider<SharingManager> sharingManagerProvider;
    private final Provider<WebViewTemplateHelper> webViewTemplateHelperProvider;

    public HotelPartnerDetailsFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider,
                                                      Provider<SharingManager> sharingManagerProvider,
                                                      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.sharingManagerProvider = sharingManagerProvider;
        this.webViewTemplateHelperProvider = webViewTemplateHelperProvider;
    }

    public static MembersInjector<HotelPartnerDetailsFragment> create(Provider<MainApiService> aemApiClientProvider,
                                                                      Provider<SharingManager> sharingManagerProvider,
                                                                      Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        return new HotelPartnerDetailsFragmentMembersInjector(aemApiClientProvider, sharingManagerProvider, webViewTemplateHelperProvider);
    }

    /**
     * Throws NullPointerException for a null fragment, then calls get on each provider and assigns
     * the results, all three fields per call.
     */
    @Override
    public void injectMembers(HotelPartnerDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.aemApiClient = aemApiClientProvider.get();
        instance.sharingManager = sharingManagerProvider.get();
        instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
    }

    /**
     * Each static injector sets a single field with no null check, so a null instance fails on the
     * assignment itself. Calling all three has the same effect as injectMembers.
     */
    public static void injectAemApiClient(HotelPartnerDetailsFragment instance, Provider<MainApiService> aemApiClientProvider) {
        instance.aemApiClient = aemApiClientProvider.get();
    }

    public static void injectSharingManager(HotelPartnerDetailsFragment instance, Provider<SharingManager> sharingManagerProvider) {
        instance.sharingManager = sharingManagerProvider.get();
    }

    public static void injectWebViewTemplateHelper(HotelPartnerDetailsFragment instance,
                                                   Provider<WebViewTemplateHelper> webViewTemplateHelperProvider) {
        instance.webViewTemplateHelper = webViewTemplateHelperProvider.get();
    }
}
