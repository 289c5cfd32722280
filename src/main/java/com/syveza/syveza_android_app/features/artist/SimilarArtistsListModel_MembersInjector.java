/*
 * Dagger members injector that fills the navigationHelper field of a SimilarArtistsListModel.
 * injectMembers takes a NavigationHelper from the provider on each call and passes it to the
 * static injectNavigationHelper, which assigns the field directly. create is a static factory that
 * wraps the provider in a new injector.
 */
package com.syveza.syveza_android_app.features.artist;

import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarArtistsListModel_MembersInjector implements MembersInjector<SimilarArtistsListModel> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  public SimilarArtistsListModel_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<SimilarArtistsListModel> create(
      Provider<NavigationHelper> navigationHelperProvider) {
    return new SimilarArtistsListModel_MembersInjector(navigationHelperProvider);
  }

  @Override
  public void injectMembers(SimilarArtistsListModel instance) {
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectNavigationHelper(SimilarArtistsListModel instance,
      NavigationHelper navigationHelper) {
    // The field is written directly, so it must be reachable from this package.
    instance.navigationHelper = navigationHelper;
  }
}
