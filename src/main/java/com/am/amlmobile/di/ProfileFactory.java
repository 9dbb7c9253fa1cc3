package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.profile.models.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the stored Profile and reads it through the module, with a fresh Context, on every
 * get().
 */
public final class ProfileFactory implements Factory<Profile> {
    private final ProfileModule module;

    private final Provider<Context> contextProvider;

    public ProfileFactory(ProfileModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<Profile> create(ProfileModule module,
                                          Provider<Context> contextProvider) {
        return new ProfileFactory(module, contextProvider);
    }

    @Override
    public Profile get() {
        // provideProfile returns null when no profile is stored, and this check then throws
        // NullPointerException. Injecting Profile therefore fails instead of yielding null.
        return Preconditions.checkNotNull(
                module.provideProfile(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
