/*
 * Supplies the Aem cache flag by calling ServiceModule on every get(); the value is not stored.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class AemEnableCacheFactory implements Factory<Boolean> {

    private final ServiceModule module;

    public AemEnableCacheFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Boolean> create(ServiceModule module) {
        return new AemEnableCacheFactory(module);
    }

    @Override
    public Boolean get() {
        // A boxed primitive boolean is never null, so this check never fails.
        return checkNotNull(module.provideAemEnableCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
