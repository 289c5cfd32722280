/*
 * Fills the dependency fields of a LibrarySongsFragment from six Dagger providers. The providers
 * are only stored, through the constructor or the static create factory, and nothing is resolved
 * until injectMembers runs. injectMembers asks each provider for a value with get() and writes it
 * into the fragment. The fields of the native-ads superclass are filled before the fragment's own
 * fields. The static inject methods each do one field write and can be called without an injector
 * instance.
 */
package com.syveza.syveza_android_app.mylibrary;

import com.syveza.syveza_android_app.core.interactor.LibrarySongsInteractor;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds_MembersInjector;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibrarySongsFragment_MembersInjector implements MembersInjector<LibrarySongsFragment> {
  /**
   * Read twice in each injectMembers call, once for the superclass field and once for the
   * fragment's own appPrefs field.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<LibrarySongsInteractor> librarySongsInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<LibraryHelper> libraryHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is built when the injector is
   * constructed.
   */
  public LibrarySongsFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<LibrarySongsInteractor> librarySongsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<Downloader> downloaderProvider,
      Provider<LibraryHelper> libraryHelperProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.librarySongsInteractorProvider = librarySongsInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.libraryHelperProvider = libraryHelperProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor, so callers that pass providers
   * by position must keep that order.
   */
  public static MembersInjector<LibrarySongsFragment> create(
      Provider<AppPrefs> appPrefsProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<LibrarySongsInteractor> librarySongsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<Downloader> downloaderProvider,
      Provider<LibraryHelper> libraryHelperProvider) {

      return new LibrarySongsFragment_MembersInjector(
      appPrefsProvider, shareHelperProvider, librarySongsInteractorProvider, navigationHelperProvider, downloaderProvider, libraryHelperProvider);
  }

  @Override
  public void injectMembers(LibrarySongsFragment instance) {
    // The appPrefs field inherited from the native-ads fragment is set first, through that class's
    // injector, before any field declared on LibrarySongsFragment.
    FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectLibrarySongsInteractor(instance, librarySongsInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    // appPrefsProvider.get() is called a second time for the fragment's own field. Whether both
    // fields hold the same object depends on how the provider is scoped.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectLibraryHelper(instance, libraryHelperProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the field null. These setters
   * write the fields directly, so the fields must be visible from this package.
   */
  public static void injectShareHelper(LibrarySongsFragment instance, ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectLibrarySongsInteractor(LibrarySongsFragment instance,
      LibrarySongsInteractor librarySongsInteractor) {
    instance.librarySongsInteractor = librarySongsInteractor;
  }

  public static void injectNavigationHelper(LibrarySongsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectDownloader(LibrarySongsFragment instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectAppPrefs(LibrarySongsFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectLibraryHelper(LibrarySongsFragment instance, LibraryHelper libraryHelper) {
    instance.libraryHelper = libraryHelper;
  }
}
