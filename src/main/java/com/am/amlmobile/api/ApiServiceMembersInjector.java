/*
 * Sets the gson field of a BaseApiService from a Gson provider, calling get() on each injection.
 * injectMembers throws NullPointerException for a null instance before it touches the provider,
 * while the static injectGson does the same assignment for a caller that supplies its own
 * provider.
 */
package com.am.amlmobile.api;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiServiceMembersInjector implements MembersInjector<BaseApiService> {
  private final Provider<Gson> gsonProvider;

  public ApiServiceMembersInjector(Provider<Gson> gsonProvider) {  
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseApiService> create(Provider<Gson> gsonProvider) {      
    return new ApiServiceMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(BaseApiService instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static void injectGson(BaseApiService instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
