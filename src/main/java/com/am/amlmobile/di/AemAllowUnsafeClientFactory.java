/*
 * Supplies the Aem allow-unsafe-client flag by calling ServiceModule on every get(), with no
 * caching in between.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class AemAllowUnsafeClientFactory implements Factory<Boolean> {

    private final ServiceModule module;

    public AemAllowUnsafeClientFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Boolean> create(ServiceModule module) {
        return new AemAllowUnsafeClientFactory(module);
    }

    @Override
    public Boolean get() {
        // Autoboxing a primitive boolean cannot produce null, so this not-null check never fails.
        return checkNotNull(module.provideAemAllowUnsafeClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
