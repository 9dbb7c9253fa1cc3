/*
 * Supplies the ApiMgmt base URL by calling ServiceModule.provideApiMgmtBaseUrl, which reads
 * getApiMgmtBaseUrl, on each get().
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiMgmtBaseUrlFactory implements Factory<String> {
    private final ServiceModule module;

    public ApiMgmtBaseUrlFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<String> create(ServiceModule module) {
        return new ApiMgmtBaseUrlFactory(module);
    }

    @Override
    public String get() {
        // A null URL throws NullPointerException here with this message rather than reaching
        // whatever consumes it.
        return Preconditions.checkNotNull(
                module.provideApiMgmtBaseUrl(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
