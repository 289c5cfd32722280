/*
 * Fills the eight dependency fields of a PlayerFragment from javax.inject Provider objects, as a
 * Dagger MembersInjector. The constructor and create store one Provider per dependency.
 * injectMembers then calls get on each provider and passes the result to the matching static
 * inject method, which assigns it straight to the fragment's field. Fields are set in a fixed
 * order, from singleTrackInteractor to networkConnectivityManager. The static methods can also be
 * called on their own to set a single field.
 */
package com.syveza.syveza_android_app.player;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  /**
   * Each provider is kept for the injector's lifetime, and get is called on it again for each
   * fragment that is injected.
   */
  private final Provider<SingleTrackInteractor> singleTrackInteractorProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<LibraryHelper> libraryHelperProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public PlayerFragment_MembersInjector(
      Provider<SingleTrackInteractor> singleTrackInteractorProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LibraryHelper> libraryHelperProvider,
      Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.singleTrackInteractorProvider = singleTrackInteractorProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.gsonProvider = gsonProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.libraryHelperProvider = libraryHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  /**
   * Gives the same result as calling the constructor; the argument order must match the
   * constructor's parameter order.
   */
  public static MembersInjector<PlayerFragment> create(
      Provider<SingleTrackInteractor> singleTrackInteractorProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LibraryHelper> libraryHelperProvider,
      Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new PlayerFragment_MembersInjector(
        singleTrackInteractorProvider,
        shareHelperProvider,
        gsonProvider,
        appPrefsProvider,
        navigationHelperProvider,
        libraryHelperProvider,
        downloaderProvider,
        networkConnectivityManagerProvider);
  }

  /**
   * Each provider's get runs once per call. Whether two fragments receive the same object or
   * separate objects depends on how the provider is scoped, not on this method.
   */
  @Override
  public void injectMembers(PlayerFragment instance) {
    // Each target field is read directly, so it must be visible from this package; a private field
    // in PlayerFragment would stop this from compiling.
    injectSingleTrackInteractor(instance, singleTrackInteractorProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectLibraryHelper(instance, libraryHelperProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }

  /**
   * Assigns the value with no check, so a null argument is stored as null; the other inject
   * methods behave the same way.
   */
  public static void injectSingleTrackInteractor(
      PlayerFragment instance, SingleTrackInteractor singleTrackInteractor) {
    instance.singleTrackInteractor = singleTrackInteractor;
  }

  public static void injectShareHelper(PlayerFragment instance, ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectGson(PlayerFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppPrefs(PlayerFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(
      PlayerFragment instance, NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectLibraryHelper(PlayerFragment instance, LibraryHelper libraryHelper) {
    instance.libraryHelper = libraryHelper;
  }

  public static void injectDownloader(PlayerFragment instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectNetworkConnectivityManager(PlayerFragment instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }
}
