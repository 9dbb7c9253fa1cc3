/*
 * Supplies the ApiMgmt cache flag by calling ServiceModule on each get(); nothing is cached in
 * this factory.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class ApiMgmtEnableCacheFactory implements Factory<Boolean> {

    private final ServiceModule module;

    public ApiMgmtEnableCacheFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Boolean> create(ServiceModule module) {
        return new ApiMgmtEnableCacheFactory(module);
    }

    @Override
    public Boolean get() {
        // Boxing a primitive boolean never yields null, so this check cannot fail.
        return checkNotNull(module.provideApiMgmtEnableCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
