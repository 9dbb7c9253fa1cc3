/*
 * Dagger injector that sets MagazineViewFragment.loginManager from its provider on every
 * injectMembers call. The component obtains it through the static create() factory.
 */
package com.am.amlmobile.promotion.home;

import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of MagazineViewFragment from the component's providers, in the order create() takes them. */
public final class MagazineViewFragmentMembersInjector implements MembersInjector<MagazineViewFragment> {
    private final Provider<LoginManager> loginManagerProvider;

    public MagazineViewFragmentMembersInjector(Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<MagazineViewFragment> create(Provider<LoginManager> loginManagerProvider) {
        return new MagazineViewFragmentMembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(MagazineViewFragment instance) {
        // A null fragment fails fast, before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loginManager = loginManagerProvider.get();
    }
}
