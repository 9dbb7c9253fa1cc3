package com.am.amlmobile.adobe;

import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class injects {@link LoginManager} to {@link AdobeTargetManager}
 */
public final class LoginManagerInjector implements MembersInjector<AdobeTargetManager> {
    /**
     * Asked again on every injectMembers call, so each injection takes whatever instance the
     * provider hands out then.
     */
    private final Provider<LoginManager> loginManagerProvider;

    public LoginManagerInjector(Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    /**
     * This creates new instance of {@link LoginManagerInjector}
     *
     * @param loginManagerProvider {@link LoginManager} to be injected
     * @return object of type {@link MembersInjector} of type {@link AdobeTargetManager}
     */
    public static MembersInjector<AdobeTargetManager> create(Provider<LoginManager> loginManagerProvider) {
        return new LoginManagerInjector(loginManagerProvider);
    }

    /**
     * Injects {@link LoginManager} to the given instance of the object
     * @param adobeTargetManager target manager object to be injected with {@link LoginManager}
     *
     */
    @Override
    public void injectMembers(AdobeTargetManager adobeTargetManager) {
        if (adobeTargetManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field must be visible to this package for the direct assignment.
        adobeTargetManager.loginManager = loginManagerProvider.get();
    }
}
