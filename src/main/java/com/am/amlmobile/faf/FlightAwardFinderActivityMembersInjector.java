/*
 * Implements Dagger's MembersInjector for FlightAwardFinderActivity with a single Profile
 * provider. injectMembers rejects a null activity and then writes profile. The static
 * injectProfile writes the same field from a provider passed in, with no injector instance needed.
 */
package com.am.amlmobile.faf;

import com.am.amlmobile.profile.models.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets profile on the activity from their providers, which are asked again on
 * every injection.
 */
public final class FlightAwardFinderActivityMembersInjector implements MembersInjector<FlightAwardFinderActivity> {
  private final Provider<Profile> profileProvider;

  public FlightAwardFinderActivityMembersInjector(Provider<Profile> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<FlightAwardFinderActivity> create(Provider<Profile> profileProvider) {
    return new FlightAwardFinderActivityMembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(FlightAwardFinderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profile = profileProvider.get();
  }

  /**
   * Has no null check, so a null instance fails with NullPointerException at the field write.
   */
  public static void injectProfile(FlightAwardFinderActivity instance, Provider<Profile> profileProvider) {
    instance.profile = profileProvider.get();
  }
}
