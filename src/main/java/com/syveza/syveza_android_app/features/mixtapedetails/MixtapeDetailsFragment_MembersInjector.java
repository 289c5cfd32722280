/*
 * Fills the dependency fields of a MixtapeDetailsFragment through Dagger's MembersInjector
 * contract. The constructor, or the static create factory that wraps it, only stores eight
 * providers, and nothing is resolved until injectMembers runs. injectMembers calls get() on each
 * provider once and passes the result to the matching static inject method. Those static setters
 * write straight into the fragment's fields, so the fields must be reachable from this package and
 * not private. Until injectMembers has run on a fragment, none of these fields hold the injected
 * values.
 */
package com.syveza.syveza_android_app.features.mixtapedetails;

import com.syveza.syveza_android_app.core.interactor.MixtapeDetailsInteractor;
import com.syveza.syveza_android_app.core.interactor.RecordMixtapeViewInteractor;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixtapeDetailsFragment_MembersInjector
    implements MembersInjector<MixtapeDetailsFragment> {
  /**
   * Providers are kept rather than instances, so each injectMembers call asks for values anew;
   * whether get() hands back a shared or a new object depends on how the binding is scoped
   * elsewhere.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<MixtapeDetailsInteractor> mixtapeDetailsInteractorProvider;

  private final Provider<RecordMixtapeViewInteractor> recordMixtapeViewInteractorProvider;

  private final Provider<LibraryHelper> libraryHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  /**
   * Stores the providers without checking them; a null provider only fails later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public MixtapeDetailsFragment_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<MixtapeDetailsInteractor> mixtapeDetailsInteractorProvider,
      Provider<RecordMixtapeViewInteractor> recordMixtapeViewInteractorProvider,
      Provider<LibraryHelper> libraryHelperProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.mixtapeDetailsInteractorProvider = mixtapeDetailsInteractorProvider;
    this.recordMixtapeViewInteractorProvider = recordMixtapeViewInteractorProvider;
    this.libraryHelperProvider = libraryHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.downloaderProvider = downloaderProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same eight providers; it returns the interface
   * type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<MixtapeDetailsFragment> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<MixtapeDetailsInteractor> mixtapeDetailsInteractorProvider,
      Provider<RecordMixtapeViewInteractor> recordMixtapeViewInteractorProvider,
      Provider<LibraryHelper> libraryHelperProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<Downloader> downloaderProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new MixtapeDetailsFragment_MembersInjector(navigationHelperProvider, mixtapeDetailsInteractorProvider, recordMixtapeViewInteractorProvider, libraryHelperProvider, shareHelperProvider, appPrefsProvider, downloaderProvider, networkConnectivityManagerProvider);
  }

  @Override
  public void injectMembers(MixtapeDetailsFragment instance) {
    // Fields are set in this fixed order; if one provider's get() throws, the fields before it
    // keep their new values and the ones after it are left as they were.
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectMixtapeDetailsInteractor(instance, mixtapeDetailsInteractorProvider.get());
    injectRecordMixtapeViewInteractor(instance, recordMixtapeViewInteractorProvider.get());
    injectLibraryHelper(instance, libraryHelperProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }

  /**
   * Each static setter assigns one field directly and can be called on its own with a ready
   * instance, bypassing the providers; it does no null check, so passing null clears the field.
   */
  public static void injectNavigationHelper(MixtapeDetailsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectMixtapeDetailsInteractor(MixtapeDetailsFragment instance,
      MixtapeDetailsInteractor mixtapeDetailsInteractor) {
    instance.mixtapeDetailsInteractor = mixtapeDetailsInteractor;
  }

  public static void injectRecordMixtapeViewInteractor(MixtapeDetailsFragment instance,
      RecordMixtapeViewInteractor recordMixtapeViewInteractor) {
    instance.recordMixtapeViewInteractor = recordMixtapeViewInteractor;
  }

  public static void injectLibraryHelper(MixtapeDetailsFragment instance,
      LibraryHelper libraryHelper) {
    instance.libraryHelper = libraryHelper;
  }

  public static void injectShareHelper(MixtapeDetailsFragment instance,
      ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectAppPrefs(MixtapeDetailsFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectDownloader(MixtapeDetailsFragment instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectNetworkConnectivityManager(MixtapeDetailsFragment instance,
      NetworkConnectivityManager networkConnectivityManager) {
    // This is the last field written by injectMembers, so it is set there only if all seven
    // earlier providers returned without throwing.
    instance.networkConnectivityManager = networkConnectivityManager;
  }
}
