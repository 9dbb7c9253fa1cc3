/*
 * Obtains the LoginManager by passing contextProvider's Context to AppModule.provideLoginManager,
 * which forwards to BaseAppModule. Nothing is stored here, so each get() repeats that call, and
 * whether the result is shared is decided by BaseAppModule.
 */
package com.am.amlmobile.di;

import android.content.Context;
import com.am.amlmobile.mlc2.LoginManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginManagerProvider implements Factory<LoginManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public LoginManagerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public LoginManager get() {
    return Preconditions.checkNotNull(
        module.provideLoginManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new LoginManagerProvider(module, contextProvider);
  }
}
