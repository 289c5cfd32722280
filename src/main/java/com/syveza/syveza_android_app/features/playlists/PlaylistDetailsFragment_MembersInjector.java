/*
 * A Dagger members injector that fills the dependency fields of PlaylistDetailsFragment. It keeps
 * five providers, one per dependency. On each injectMembers call it takes one value from every
 * provider and writes it into the matching fragment field through the static inject methods.
 * Whether each call gets a new object or a shared one depends on the binding behind each provider,
 * not on this class. The fragment fields are assigned directly, so they must stay visible to this
 * package.
 */
package com.syveza.syveza_android_app.features.playlists;

import com.syveza.syveza_android_app.core.interactor.LocalPlaylistSongsInteractor;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistDetailsFragment_MembersInjector implements MembersInjector<PlaylistDetailsFragment> {
  private final Provider<LocalPlaylistSongsInteractor> localPlaylistSongsInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public PlaylistDetailsFragment_MembersInjector(
      Provider<LocalPlaylistSongsInteractor> localPlaylistSongsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ShareHelper> shareHelperProvider, Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.localPlaylistSongsInteractorProvider = localPlaylistSongsInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  /**
   * Static factory that does the same thing as the constructor and returns the interface type.
   */
  public static MembersInjector<PlaylistDetailsFragment> create(
      Provider<LocalPlaylistSongsInteractor> localPlaylistSongsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ShareHelper> shareHelperProvider, Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new PlaylistDetailsFragment_MembersInjector(localPlaylistSongsInteractorProvider, navigationHelperProvider, shareHelperProvider, downloaderProvider, networkConnectivityManagerProvider);
  }

  /**
   * Each static inject method writes one field directly, with no null check, so a single
   * dependency can be set without the providers.
   */
  public static void injectDownloader(PlaylistDetailsFragment instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectLocalPlaylistSongsInteractor(PlaylistDetailsFragment instance,
      LocalPlaylistSongsInteractor localPlaylistSongsInteractor) {
    instance.localPlaylistSongsInteractor = localPlaylistSongsInteractor;
  }

  public static void injectNavigationHelper(PlaylistDetailsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectNetworkConnectivityManager(PlaylistDetailsFragment instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }

  public static void injectShareHelper(PlaylistDetailsFragment instance,
      ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  /**
   * Fields are set in a fixed order. If a provider's get throws, the fields assigned before it
   * stay set and the rest keep their old values.
   */
  @Override
  public void injectMembers(PlaylistDetailsFragment instance) {
    injectLocalPlaylistSongsInteractor(instance, localPlaylistSongsInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }
}
