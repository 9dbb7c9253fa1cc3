/*
 * Supplies a MeLandingFragment with its login manager. The single stored provider is asked once
 * per injectMembers call, and the result replaces the fragment's loginManager field. The fragment
 * receives nothing else through this class.
 */
package com.am.amlmobile.melanding.fragments;

import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of MeLandingFragment from the component's providers, in the order create() takes them. */
public final class MeLandingFragmentMembersInjector implements MembersInjector<MeLandingFragment> {
    private final Provider<LoginManager> loginManagerProvider;

    public MeLandingFragmentMembersInjector(Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<MeLandingFragment> create(Provider<LoginManager> loginManagerProvider) {
        return new MeLandingFragmentMembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(MeLandingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns whatever the provider returns at this moment; later provider changes don't reach
        // the fragment until it is injected again.
        instance.loginManager = loginManagerProvider.get();
    }
}
