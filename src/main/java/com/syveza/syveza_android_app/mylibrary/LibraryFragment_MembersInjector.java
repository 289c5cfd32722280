/*
 * Fills three fields of LibraryFragment for Dagger. injectMembers takes one instance from each of
 * three providers and writes it straight into the fragment's appPrefs, navigationHelper and
 * connectivityManager fields. The static inject methods each set a single field, so they can also
 * be called alone. The fields are assigned directly, so they must be reachable from this package.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.net.ConnectivityManager;

import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public LibraryFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<LibraryFragment> create(Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new LibraryFragment_MembersInjector(appPrefsProvider, navigationHelperProvider, connectivityManagerProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // The providers are asked again on every call, so whether the fragment gets a shared or a
    // fresh instance depends on how each provider is scoped; injecting twice overwrites all three
    // fields.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static void injectAppPrefs(LibraryFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(LibraryFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectConnectivityManager(LibraryFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
