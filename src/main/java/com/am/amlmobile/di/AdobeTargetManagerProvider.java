/*
 * Builds a target manager on demand by asking AppModule for one, using the Context from
 * contextProvider, and throws NullPointerException instead of returning null. AppModule constructs
 * a new AdobeTargetManager on each call, so every get() yields a distinct object.
 */
package com.am.amlmobile.di;

import android.content.Context;
import com.am.amlmobile.adobe.AdobeTargetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdobeTargetManagerProvider implements Factory<AdobeTargetManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AdobeTargetManagerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public AdobeTargetManager get() {
    // contextProvider.get() runs on every call, so the Context is fetched again each time.
    return Preconditions.checkNotNull(
        module.provideAdobeTargetManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdobeTargetManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AdobeTargetManagerProvider(module, contextProvider);
  }
}
