/*
 * Injects a NetworkConnectivityManager into a HistoryFragment. The provider is stored by the
 * constructor or by create, and each injectMembers call asks it for a value with get() and writes
 * that value into the fragment's field.
 */
package com.syveza.syveza_android_app.mylibrary.history;

import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public HistoryFragment_MembersInjector(
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {

      return new HistoryFragment_MembersInjector(
      networkConnectivityManagerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }

  /**
   * A direct field write that can be used without an injector instance. The fragment's field must
   * be visible from this package.
   */
  public static void injectNetworkConnectivityManager(
      HistoryFragment instance, NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }
}
