/*
 * Dagger members injector that fills RadioFragment's @Inject fields from providers. create builds
 * it from one provider per dependency. Each injectMembers call asks every provider for a value and
 * writes the fields through the static inject helpers, which can also be called on their own. The
 * helpers assign package-private fields directly, so they only work from inside this package.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.core.interactor.RadioSongInteractor;
import com.syveza.syveza_android_app.core.interactor.RadioStationsInteractor;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds_MembersInjector;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioFragment_MembersInjector implements MembersInjector<RadioFragment> {
  /**
   * The providers are kept and queried again on each injectMembers call, not resolved once at
   * construction.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<RadioStationsInteractor> radioStationsInteractorProvider;

  private final Provider<RadioSongInteractor> radioSongInteractorProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public RadioFragment_MembersInjector(

      Provider<AppPrefs> appPrefsProvider,

      Provider<NavigationHelper> navigationHelperProvider,

      Provider<RadioStationsInteractor> radioStationsInteractorProvider,

      Provider<RadioSongInteractor> radioSongInteractorProvider,

      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {

    this.appPrefsProvider = appPrefsProvider;

    this.navigationHelperProvider = navigationHelperProvider;

    this.radioStationsInteractorProvider = radioStationsInteractorProvider;

    this.radioSongInteractorProvider = radioSongInteractorProvider;

    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;

  }

  public static MembersInjector<RadioFragment> create(

      Provider<AppPrefs> appPrefsProvider,

      Provider<NavigationHelper> navigationHelperProvider,

      Provider<RadioStationsInteractor> radioStationsInteractorProvider,

      Provider<RadioSongInteractor> radioSongInteractorProvider,

      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {

    return new RadioFragment_MembersInjector(

        appPrefsProvider,

        navigationHelperProvider,

        radioStationsInteractorProvider,

        radioSongInteractorProvider,

        networkConnectivityManagerProvider);

  }

  @Override

  public void injectMembers(RadioFragment instance) {

    // AppPrefs is written twice: first through the base class's injector, then into the field
    // declared on RadioFragment. Each write calls get() separately, so whether both receive the
    // same instance depends on the provider's scope.
    FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());

    // The order of the calls has no effect, since each one only assigns a single independent
    // field.
    injectNavigationHelper(instance, navigationHelperProvider.get());

    injectAppPrefs(instance, appPrefsProvider.get());

    injectRadioStationsInteractor(instance, radioStationsInteractorProvider.get());

    injectRadioSongInteractor(instance, radioSongInteractorProvider.get());

    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());

  }

  /**
   * Writes the AppPrefs field declared on RadioFragment, separate from the base class's injector.
   */
  public static void injectAppPrefs(RadioFragment instance, AppPrefs appPrefs) {

    instance.appPrefs = appPrefs;

  }

  public static void injectNavigationHelper(RadioFragment instance,
      NavigationHelper navigationHelper) {

    instance.navigationHelper = navigationHelper;

  }

  public static void injectRadioStationsInteractor(RadioFragment instance,
      RadioStationsInteractor radioStationsInteractor) {

    instance.radioStationsInteractor = radioStationsInteractor;

  }

  public static void injectRadioSongInteractor(RadioFragment instance,
      RadioSongInteractor radioSongInteractor) {

    instance.radioSongInteractor = radioSongInteractor;

  }

  public static void injectNetworkConnectivityManager(RadioFragment instance,
      NetworkConnectivityManager networkConnectivityManager) {

    instance.networkConnectivityManager = networkConnectivityManager;

  }

}
