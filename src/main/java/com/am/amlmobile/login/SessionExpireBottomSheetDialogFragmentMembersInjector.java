/*
 * Keeps one provider for each of the fragment's injected fields, the login manager and the loyalty
 * client. injectMembers takes a value from each provider at call time and assigns it directly to
 * the fragment's fields, so those fields have to stay non-private and the fragment has to stay in
 * this package. Calling injectMembers again replaces both fields with new values from the
 * providers.
 */
package com.am.amlmobile.login;

import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of SessionExpireBottomSheetDialogFragment from the component's providers, in the order create() takes them. */
public final class SessionExpireBottomSheetDialogFragmentMembersInjector implements MembersInjector<SessionExpireBottomSheetDialogFragment> {
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<LoyaltyService> amsApiClientProvider;

    public SessionExpireBottomSheetDialogFragmentMembersInjector(Provider<LoginManager> loginManagerProvider, Provider<LoyaltyService> amsApiClientProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.amsApiClientProvider = amsApiClientProvider;
    }

    /**
     * Arguments are positional: passing the loyalty provider first would not compile, because the
     * two Provider types differ.
     */
    public static MembersInjector<SessionExpireBottomSheetDialogFragment> create(Provider<LoginManager> loginManagerProvider, Provider<LoyaltyService> amsApiClientProvider) {
        return new SessionExpireBottomSheetDialogFragmentMembersInjector(loginManagerProvider, amsApiClientProvider);
    }

    @Override
    public void injectMembers(SessionExpireBottomSheetDialogFragment instance) {
        // Fails fast on null, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both assignments happen together; a fragment that is never injected keeps both fields
        // unset.
        instance.loginManager = loginManagerProvider.get();
        instance.amsApiClient = amsApiClientProvider.get();
    }
}
