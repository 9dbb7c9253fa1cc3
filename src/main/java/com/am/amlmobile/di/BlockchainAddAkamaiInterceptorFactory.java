/*
 * Supplies the Blockchain interceptor flag by calling
 * ServiceModule.provideBlockchainAddAkamaiInterceptor on each get(), keeping no copy.
 */
package com.am.amlmobile.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class BlockchainAddAkamaiInterceptorFactory implements Factory<Boolean> {

    private final ServiceModule module;

    public BlockchainAddAkamaiInterceptorFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Boolean> create(ServiceModule module) {
        return new BlockchainAddAkamaiInterceptorFactory(module);
    }

    @Override
    public Boolean get() {
        // The flag is a primitive boolean before boxing, so it is never null and this check cannot
        // throw.
        return checkNotNull(module.provideBlockchainAddAkamaiInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
