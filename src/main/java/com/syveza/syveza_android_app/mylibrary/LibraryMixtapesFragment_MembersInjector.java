/*
 * Dagger members injector that fills the dependency fields of the library mixtapes fragment from
 * six providers. It first lets the ad-fragment injector set the inherited preferences field, then
 * writes each of the fragment's own fields. appPrefsProvider.get() is called twice, so unless that
 * provider returns a single shared instance, the inherited and own preferences fields can hold
 * different objects.
 */
package com.syveza.syveza_android_app.mylibrary;

import com.syveza.syveza_android_app.core.interactor.LibraryMixtapesInteractor;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds_MembersInjector;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryMixtapesFragment_MembersInjector implements MembersInjector<LibraryMixtapesFragment> {
  /**
   * One provider per dependency. Values are fetched only when injectMembers runs, not when the
   * injector is constructed.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<LibraryMixtapesInteractor> libraryMixtapesInteractorProvider;

  private final Provider<LibraryHelper> libraryHelperProvider;

  private final Provider<Downloader> downloaderProvider;

  public LibraryMixtapesFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LibraryMixtapesInteractor> libraryMixtapesInteractorProvider,
      Provider<LibraryHelper> libraryHelperProvider, Provider<Downloader> downloaderProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.libraryMixtapesInteractorProvider = libraryMixtapesInteractorProvider;
    this.libraryHelperProvider = libraryHelperProvider;
    this.downloaderProvider = downloaderProvider;
  }

  public static MembersInjector<LibraryMixtapesFragment> create(
      Provider<AppPrefs> appPrefsProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LibraryMixtapesInteractor> libraryMixtapesInteractorProvider,
      Provider<LibraryHelper> libraryHelperProvider, Provider<Downloader> downloaderProvider) {
    // Static factory with the same argument order as the constructor; it only forwards to it.
    return new LibraryMixtapesFragment_MembersInjector(appPrefsProvider, shareHelperProvider, navigationHelperProvider, libraryMixtapesInteractorProvider, libraryHelperProvider, downloaderProvider);
  }

  @Override
  public void injectMembers(LibraryMixtapesFragment instance) {
    // The inherited field is set first and the subclass fields after it. A second get further down
    // fills the fragment's own appPrefs field.
    FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectLibraryMixtapesInteractor(instance, libraryMixtapesInteractorProvider.get());
    injectLibraryHelper(instance, libraryHelperProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectDownloader(instance, downloaderProvider.get());
  }

  /**
   * Each static helper writes straight into a fragment field, so the fragment must keep these
   * fields non-private for this class to compile.
   */
  public static void injectAppPrefs(LibraryMixtapesFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectShareHelper(LibraryMixtapesFragment instance, ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectNavigationHelper(LibraryMixtapesFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectLibraryMixtapesInteractor(LibraryMixtapesFragment instance,
      LibraryMixtapesInteractor libraryMixtapesInteractor) {
    instance.libraryMixtapesInteractor = libraryMixtapesInteractor;
  }

  public static void injectLibraryHelper(LibraryMixtapesFragment instance,
      LibraryHelper libraryHelper) {
    instance.libraryHelper = libraryHelper;
  }

  public static void injectDownloader(LibraryMixtapesFragment instance, Downloader downloader) {
    instance.downloader = downloader;
  }
}
