/*
 * Supplies the Aem base URL from ServiceModule, which reads getAemBaseUrl again on every get()
 * call.
 */
package com.am.amlmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AemBaseUrlFactory implements Factory<String> {
    private final ServiceModule module;

    public AemBaseUrlFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<String> create(ServiceModule module) {
        return new AemBaseUrlFactory(module);
    }

    @Override
    public String get() {
        // A null URL ends here in NullPointerException with this message, so consumers never see
        // null.
        return Preconditions.checkNotNull(
                module.provideAemBaseUrl(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
