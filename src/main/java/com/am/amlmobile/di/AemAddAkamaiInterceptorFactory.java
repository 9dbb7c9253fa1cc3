/*
 * Supplies the Aem interceptor flag by calling ServiceModule on every get(); nothing is cached
 * here.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class AemAddAkamaiInterceptorFactory implements Factory<Boolean> {

    private final ServiceModule module;

    public AemAddAkamaiInterceptorFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Boolean> create(ServiceModule module) {
        return new AemAddAkamaiInterceptorFactory(module);
    }

    @Override
    public Boolean get() {
        // The module returns a primitive boolean, so boxing never gives null and this check never
        // throws.
        return checkNotNull(module.provideAemAddAkamaiInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
