/*
 * Supplies the ApiMgmt allow-unsafe-client flag by calling
 * ServiceModule.provideApiMgmtAllowUnsafeClient on each get(), storing nothing between calls.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class ApiMgmtAllowUnsafeClientFactory implements Factory<Boolean> {

    private final ServiceModule module;

    public ApiMgmtAllowUnsafeClientFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Boolean> create(ServiceModule module) {
        return new ApiMgmtAllowUnsafeClientFactory(module);
    }

    @Override
    public Boolean get() {
        // The primitive boolean is boxed before the check, so it is never null and the check never
        // throws.
        return checkNotNull(module.provideApiMgmtAllowUnsafeClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
