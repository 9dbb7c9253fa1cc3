/*
 * A Dagger members injector that assigns PartnerDetailsFragment's sharingManager field from the
 * provider it was built with.
 */
package com.am.amlmobile.pillars.fragments;

import com.am.amlmobile.share.SharingManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharingMembersInjector implements MembersInjector<PartnerDetailsFragment> {
    private final Provider<SharingManager> sharingManagerProvider;

    public SharingMembersInjector(Provider<SharingManager> sharingManagerProvider) {
        this.sharingManagerProvider = sharingManagerProvider;
    }

    public static MembersInjector<PartnerDetailsFragment> create(Provider<SharingManager> sharingManagerProvider) {
        return new SharingMembersInjector(sharingManagerProvider);
    }

    @Override
    public void injectMembers(PartnerDetailsFragment instance) {
        // A null target is rejected before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried once per injection, so whether instances are shared depends on
        // its binding.
        instance.sharingManager = sharingManagerProvider.get();
    }
}
