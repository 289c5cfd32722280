/*
 * Sets the four dependency fields of a MixtapeMoreInfoFragment for Dagger's MembersInjector
 * contract. The constructor and the static create factory only store providers. injectMembers
 * later calls get() on each provider once, in the order interactor, connectivity manager, prefs,
 * navigation helper. It hands each value to a static setter that assigns the fragment's field
 * directly, so the fields must be non-private and lack injected values until injectMembers has
 * run.
 */
package com.syveza.syveza_android_app.features.mixtapedetails;

import com.syveza.syveza_android_app.core.interactor.SingleMixtapeInteractor;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixtapeMoreInfoFragment_MembersInjector
    implements MembersInjector<MixtapeMoreInfoFragment> {
  private final Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  /**
   * No provider is checked here, so a null one surfaces as a NullPointerException only when
   * injectMembers runs.
   */
  public MixtapeMoreInfoFragment_MembersInjector(
      Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<NavigationHelper> navigationHelperProvider) {
    this.singleMixtapeInteractorProvider = singleMixtapeInteractorProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<MixtapeMoreInfoFragment> create(
      Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<NavigationHelper> navigationHelperProvider) {
    return new MixtapeMoreInfoFragment_MembersInjector(singleMixtapeInteractorProvider, networkConnectivityManagerProvider, appPrefsProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(MixtapeMoreInfoFragment instance) {
    // If any get() throws, the fields set before it keep their new values and the later ones are
    // left unchanged.
    injectSingleMixtapeInteractor(instance, singleMixtapeInteractorProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  /**
   * These setters skip the providers entirely and assign whatever value they receive, null
   * included, so a single field can be set by hand.
   */
  public static void injectSingleMixtapeInteractor(MixtapeMoreInfoFragment instance,
      SingleMixtapeInteractor singleMixtapeInteractor) {
    instance.singleMixtapeInteractor = singleMixtapeInteractor;
  }

  public static void injectNetworkConnectivityManager(MixtapeMoreInfoFragment instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }

  public static void injectAppPrefs(MixtapeMoreInfoFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(MixtapeMoreInfoFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
