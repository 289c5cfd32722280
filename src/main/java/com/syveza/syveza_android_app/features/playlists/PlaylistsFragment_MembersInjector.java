/*
 * A Dagger members injector for PlaylistsFragment. It keeps a provider for the playlists
 * interactor and one for the navigation helper. injectMembers takes one value from each and
 * assigns it to the matching fragment field through the static inject methods. The fields are
 * written directly, so they must stay visible to this package.
 */
package com.syveza.syveza_android_app.features.playlists;

import com.syveza.syveza_android_app.core.interactor.LocalPlaylistsInteractor;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistsFragment_MembersInjector implements MembersInjector<PlaylistsFragment> {
  private final Provider<LocalPlaylistsInteractor> localPlaylistsInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public PlaylistsFragment_MembersInjector(
      Provider<LocalPlaylistsInteractor> localPlaylistsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.localPlaylistsInteractorProvider = localPlaylistsInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<PlaylistsFragment> create(
      Provider<LocalPlaylistsInteractor> localPlaylistsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new PlaylistsFragment_MembersInjector(localPlaylistsInteractorProvider, navigationHelperProvider);
  }

  /**
   * Writes the field as given, null included, without going through a provider.
   */
  public static void injectLocalPlaylistsInteractor(PlaylistsFragment instance,
      LocalPlaylistsInteractor localPlaylistsInteractor) {
    instance.localPlaylistsInteractor = localPlaylistsInteractor;
  }

  public static void injectNavigationHelper(PlaylistsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  @Override
  public void injectMembers(PlaylistsFragment instance) {
    // Calls the providers in a fixed order, so a failure in the second leaves the first field
    // already set.
    injectLocalPlaylistsInteractor(instance, localPlaylistsInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }
}
