/*
 * Returns a Gson from AppModule.provideGson, which constructs a new default Gson on each call, so
 * every get() yields a separate instance. Preconditions turns a null result into a
 * NullPointerException.
 */
package com.am.amlmobile.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override 
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonProvider(module);
  }
}
