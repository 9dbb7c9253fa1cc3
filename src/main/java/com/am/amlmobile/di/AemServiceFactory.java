/*
 * Builds the ContentApi by giving ServiceModule.provideAemService the Retrofit taken from
 * retrofitProvider. The Retrofit is fetched anew on each get() call, not once at construction.
 */
package com.am.amlmobile.di;

import com.am.amlmobile.ContentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AemServiceFactory implements Factory<ContentApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AemServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<ContentApi> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AemServiceFactory(module, retrofitProvider);
  }

  @Override
  public ContentApi get() {
    // A null ContentApi from the module throws NullPointerException with the message below, so
    // injection sites never receive null.
    return Preconditions.checkNotNull(
        module.provideAemService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
