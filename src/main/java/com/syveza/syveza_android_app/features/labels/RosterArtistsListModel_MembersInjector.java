/*
 * Dagger members injector that sets the navigationHelper field on a RosterArtistsListModel from a
 * Provider. The constructor and create only store that provider.
 */
package com.syveza.syveza_android_app.features.labels;

import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RosterArtistsListModel_MembersInjector implements MembersInjector<RosterArtistsListModel> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  public RosterArtistsListModel_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<RosterArtistsListModel> create(
      Provider<NavigationHelper> navigationHelperProvider) {
    return new RosterArtistsListModel_MembersInjector(navigationHelperProvider);
  }

  @Override
  public void injectMembers(RosterArtistsListModel instance) {
    // Calls get() anew on every injectMembers call, so the provider decides whether instances are
    // shared.
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectNavigationHelper(RosterArtistsListModel instance, NavigationHelper navigationHelper) {
    // Writes the field directly, so the field must stay visible within this package.
    instance.navigationHelper = navigationHelper;
  }
}
