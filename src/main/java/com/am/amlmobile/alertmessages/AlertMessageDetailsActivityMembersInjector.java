package com.am.amlmobile.alertmessages;

import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills the injected fields of AlertMessageDetailsActivity from the component's providers, in the order create() takes them. */
public final class AlertMessageDetailsActivityMembersInjector implements MembersInjector<AlertMessageDetailsActivity> {
    private final Provider<MainApiService> aemApiClientProvider;
    private final Provider<LoginManager> loginManagerProvider;

    public AlertMessageDetailsActivityMembersInjector(Provider<MainApiService> aemApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<AlertMessageDetailsActivity> create(Provider<MainApiService> aemApiClientProvider, Provider<LoginManager> loginManagerProvider) {
        return new AlertMessageDetailsActivityMembersInjector(aemApiClientProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(AlertMessageDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.aemApiClient = aemApiClientProvider.get();
        instance.loginManager = loginManagerProvider.get();
    }
}
