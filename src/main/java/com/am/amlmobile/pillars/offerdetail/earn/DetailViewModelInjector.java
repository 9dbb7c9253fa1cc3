/*
 * Dagger members injector that fills the aemApiClient field of a BottomButtonViewModel with a
 * MainApiService from the given provider. create and the constructor build the same object, and
 * injectMembers needs a non-null target.
 */
package com.am.amlmobile.pillars.offerdetail.earn;

import com.am.amlmobile.api.MainApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailViewModelInjector implements MembersInjector<BottomButtonViewModel> {
    private final Provider<MainApiService> aemApiClientProvider;

    public DetailViewModelInjector(Provider<MainApiService> aemApiClientProvider) {
        this.aemApiClientProvider = aemApiClientProvider;
    }

    public static MembersInjector<BottomButtonViewModel> create(Provider<MainApiService> aemApiClientProvider) {
        return new DetailViewModelInjector(aemApiClientProvider);
    }

    @Override
    public void injectMembers(BottomButtonViewModel bottomButtonViewModel) {
        if (bottomButtonViewModel != null) {
            // get() is called on every injection, so whether targets share one service depends on
            // the provider's scope.
            bottomButtonViewModel.aemApiClient = this.aemApiClientProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
