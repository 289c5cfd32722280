/*
 * Fills ten fields of an existing MainActivity, from one provider each. injectMembers calls get()
 * on every provider in a fixed order and passes each value to a static setter that assigns the
 * field directly. The fields must be reachable from this package, since they are written without
 * any accessor. The static setters also let a component fill a single field with a value it
 * already holds.
 */
package com.syveza.syveza_android_app;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.AllTracksInteractor;
import com.syveza.syveza_android_app.core.interactor.FirebaseSignInInteractor;
import com.syveza.syveza_android_app.core.interactor.GetFollowingArtistsInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor;
import com.syveza.syveza_android_app.core.interactor.UserInteractor;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Each provider is asked once per injectMembers call. Whether two activities receive the same
  // object depends on the provider passed in, not on this class.
  private final Provider<AppContainer> appContainerProvider;

  private final Provider<FirebaseSignInInteractor> firebaseSignInInteractorProvider;

  private final Provider<GetFollowingArtistsInteractor> getFollowingArtistsInteractorProvider;

  private final Provider<AllTracksInteractor> allTracksInteractorProvider;

  private final Provider<SingleTrackInteractor> singleTrackInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  // Only stores the providers; none is asked for a value until injectMembers runs, so no
  // dependency is created when the injector is built.
  public MainActivity_MembersInjector(Provider<AppContainer> appContainerProvider,
      Provider<FirebaseSignInInteractor> firebaseSignInInteractorProvider,
      Provider<GetFollowingArtistsInteractor> getFollowingArtistsInteractorProvider,
      Provider<AllTracksInteractor> allTracksInteractorProvider,
      Provider<SingleTrackInteractor> singleTrackInteractorProvider, Provider<Gson> gsonProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<NavigationHelper> navigationHelperProvider,
      Provider<Downloader> downloaderProvider, Provider<UserInteractor> userInteractorProvider) {
    // The order of these assignments has no effect; only the order in injectMembers decides when
    // each provider is asked.
    this.appContainerProvider = appContainerProvider;
    this.firebaseSignInInteractorProvider = firebaseSignInInteractorProvider;
    this.getFollowingArtistsInteractorProvider = getFollowingArtistsInteractorProvider;
    this.allTracksInteractorProvider = allTracksInteractorProvider;
    this.singleTrackInteractorProvider = singleTrackInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  // Same as the constructor, but returned as the MembersInjector interface so callers depend only
  // on injectMembers.
  public static MembersInjector<MainActivity> create(Provider<AppContainer> appContainerProvider,
      Provider<FirebaseSignInInteractor> firebaseSignInInteractorProvider,
      Provider<GetFollowingArtistsInteractor> getFollowingArtistsInteractorProvider,
      Provider<AllTracksInteractor> allTracksInteractorProvider,
      Provider<SingleTrackInteractor> singleTrackInteractorProvider, Provider<Gson> gsonProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<NavigationHelper> navigationHelperProvider,
      Provider<Downloader> downloaderProvider, Provider<UserInteractor> userInteractorProvider) {
    return new MainActivity_MembersInjector(appContainerProvider, firebaseSignInInteractorProvider,
        getFollowingArtistsInteractorProvider, allTracksInteractorProvider,
        singleTrackInteractorProvider, gsonProvider, appPrefsProvider, navigationHelperProvider,
        downloaderProvider, userInteractorProvider);
  }

  // Nothing here checks for null, so a provider that returns null leaves that field null without
  // an error.
  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this order. If a provider throws, the fields before it are already set and
    // those after it keep whatever value they had.
    injectAppContainer(instance, appContainerProvider.get());
    injectFirebaseSignInInteractor(instance, firebaseSignInInteractorProvider.get());
    injectGetFollowingArtistsInteractor(instance, getFollowingArtistsInteractorProvider.get());
    injectAllTracksInteractor(instance, allTracksInteractorProvider.get());
    injectSingleTrackInteractor(instance, singleTrackInteractorProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  public static void injectAppContainer(MainActivity instance, AppContainer appContainer) {
    // A plain field write: calling it again replaces the earlier value, so running injectMembers
    // twice swaps in fresh values from the providers.
    instance.appContainer = appContainer;
  }

  public static void injectFirebaseSignInInteractor(MainActivity instance,
      FirebaseSignInInteractor firebaseSignInInteractor) {
    instance.firebaseSignInInteractor = firebaseSignInInteractor;
  }

  public static void injectGetFollowingArtistsInteractor(MainActivity instance,
      GetFollowingArtistsInteractor getFollowingArtistsInteractor) {
    instance.getFollowingArtistsInteractor = getFollowingArtistsInteractor;
  }

  public static void injectAllTracksInteractor(MainActivity instance,
      AllTracksInteractor allTracksInteractor) {
    instance.allTracksInteractor = allTracksInteractor;
  }

  public static void injectSingleTrackInteractor(MainActivity instance,
      SingleTrackInteractor singleTrackInteractor) {
    instance.singleTrackInteractor = singleTrackInteractor;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppPrefs(MainActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(MainActivity instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectDownloader(MainActivity instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectUserInteractor(MainActivity instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
