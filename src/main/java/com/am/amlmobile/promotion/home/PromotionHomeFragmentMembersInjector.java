/*
 * Dagger injector for PromotionHomeFragment. The component passes three providers through
 * create(). Each injectMembers call then asks each provider once, in declaration order, and stores
 * the result in the matching package-visible field of the fragment.
 */
package com.am.amlmobile.promotion.home;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of PromotionHomeFragment from the component's providers, in the order create() takes them. */
public final class PromotionHomeFragmentMembersInjector implements MembersInjector<PromotionHomeFragment> {
    private final Provider<MainApiService> aemApiClientProvider;
    private final Provider<CampaignService> blcApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;

    /**
     * The three parameter types all differ, so swapping two arguments fails to compile instead of
     * injecting the wrong service.
     */
    public PromotionHomeFragmentMembersInjector(Provider<MainApiService> aemApiClientProvider, Provider<CampaignService> blcApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.blcApiClientProvider = blcApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<PromotionHomeFragment> create(Provider<MainApiService> aemApiClientProvider, Provider<CampaignService> blcApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        return new PromotionHomeFragmentMembersInjector(aemApiClientProvider, blcApiClientProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(PromotionHomeFragment instance) {
        // The check runs before any provider is asked, so a null fragment never triggers a
        // provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider throws, the fields after it keep their old values while the earlier ones
        // already hold new ones.
        instance.aemApiClient = aemApiClientProvider.get();
        instance.blcApiClient = blcApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
    }
}
