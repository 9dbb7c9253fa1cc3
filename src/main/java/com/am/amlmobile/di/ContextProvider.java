/*
 * Returns the Context from AppModule.provideContext on every get(). It can feed the
 * contextProvider of the Context-taking factories here, such as the target manager, login manager,
 * OkHttp client and API client factories. A null Context throws NullPointerException.
 */
package com.am.amlmobile.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override 
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextProvider(module);
  }
}
