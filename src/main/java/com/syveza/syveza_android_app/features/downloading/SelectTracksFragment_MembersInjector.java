/*
 * Fills a SelectTracksFragment's five dependencies (navigation, library, downloader, connectivity
 * and library-songs interactor) from Dagger providers, acting as Dagger's MembersInjector for that
 * fragment. The constructor or create stores one Provider per field. injectMembers then calls
 * get() on each provider and passes the value to the matching static inject method, which writes
 * the fragment's package-visible field. Providers are asked again on every injectMembers call, so
 * the instance a field receives depends on how its provider is scoped.
 */
package com.syveza.syveza_android_app.features.downloading;

import com.syveza.syveza_android_app.core.interactor.LibrarySongsInteractor;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTracksFragment_MembersInjector implements MembersInjector<SelectTracksFragment> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<LibraryHelper> libraryHelperProvider;

  /**
   * Downloader needs no import because it is in this package.
   */
  private final Provider<Downloader> downloaderProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  private final Provider<LibrarySongsInteractor> librarySongsInteractorProvider;

  /**
   * Stores the providers as given; nothing is fetched until injectMembers runs.
   */
  public SelectTracksFragment_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LibraryHelper> libraryHelperProvider, Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<LibrarySongsInteractor> librarySongsInteractorProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.libraryHelperProvider = libraryHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    this.librarySongsInteractorProvider = librarySongsInteractorProvider;
  }

  public static MembersInjector<SelectTracksFragment> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LibraryHelper> libraryHelperProvider, Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<LibrarySongsInteractor> librarySongsInteractorProvider) {
    return new SelectTracksFragment_MembersInjector(navigationHelperProvider, libraryHelperProvider, downloaderProvider, networkConnectivityManagerProvider, librarySongsInteractorProvider);
  }

  @Override
  public void injectMembers(SelectTracksFragment instance) {
    // Fields are set in this fixed order with one get() each; if a provider throws, the fields
    // after it stay unset.
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectLibraryHelper(instance, libraryHelperProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
    injectLibrarySongsInteractor(instance, librarySongsInteractorProvider.get());
  }

  public static void injectNavigationHelper(SelectTracksFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectLibraryHelper(SelectTracksFragment instance,
      LibraryHelper libraryHelper) {
    instance.libraryHelper = libraryHelper;
  }

  /**
   * Each static setter assigns only its own field and can be called on its own, without building
   * an injector.
   */
  public static void injectDownloader(SelectTracksFragment instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectNetworkConnectivityManager(SelectTracksFragment instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }

  public static void injectLibrarySongsInteractor(SelectTracksFragment instance,
      LibrarySongsInteractor librarySongsInteractor) {
    instance.librarySongsInteractor = librarySongsInteractor;
  }
}
