/*
 * Dagger member injector for the search-by-miles activity. It sets the activity's profile field
 * from a provider that is asked again on each injection; the static injectProfile does the same
 * without the null check.
 */
package com.am.amlmobile.searchbymiles;

import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets profile on the activity from their providers, which are asked again on
 * every injection.
 */
public final class SearchByMilesActivityMembersInjector implements MembersInjector<SearchByMilesActivity> {
  private final Provider<Profile> profileProvider;

  public SearchByMilesActivityMembersInjector(Provider<Profile> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<SearchByMilesActivity> create(Provider<Profile> profileProvider) {
    return new SearchByMilesActivityMembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(SearchByMilesActivity instance) {
    // The null check runs before the provider is read, so a null activity never triggers a profile
    // lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profile = profileProvider.get();
  }

  public static void injectProfile(SearchByMilesActivity instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }
}
