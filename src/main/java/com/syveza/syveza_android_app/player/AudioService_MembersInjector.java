/*
 * Sets the networkConnectivityManager field of an AudioService for Dagger. injectMembers takes a
 * value from the stored provider on every call and passes it to the static setter. The setter
 * writes the field directly, so AudioService has to keep that field visible to this package.
 */
package com.syveza.syveza_android_app.player;

import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioService_MembersInjector implements MembersInjector<AudioService> {
  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public AudioService_MembersInjector(
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  public static MembersInjector<AudioService> create(
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new AudioService_MembersInjector(networkConnectivityManagerProvider);
  }

  @Override
  public void injectMembers(AudioService instance) {
    // A new provider.get() happens on each injection, so whether instances are shared depends on
    // the provider's scope.
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }

  public static void injectNetworkConnectivityManager(AudioService instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }
}
