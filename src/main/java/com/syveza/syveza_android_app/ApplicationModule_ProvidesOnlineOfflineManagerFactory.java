/*
 * Dagger factory for NetworkConnectivityManager: get calls provideInstance, which reaches
 * providesOnlineOfflineManager through the proxy method. The module passed to create or the
 * constructor is the one used for every call.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesOnlineOfflineManagerFactory implements Factory<NetworkConnectivityManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesOnlineOfflineManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnectivityManager get() {
    return provideInstance(module);
  }

  public static NetworkConnectivityManager provideInstance(ApplicationModule module) {
    return proxyProvidesOnlineOfflineManager(module);
  }

  public static ApplicationModule_ProvidesOnlineOfflineManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesOnlineOfflineManagerFactory(module);
  }

  public static NetworkConnectivityManager proxyProvidesOnlineOfflineManager(
      ApplicationModule instance) {
    // A null result is rejected with a NullPointerException carrying this message, since the
    // provider method is not nullable.
    return Preconditions.checkNotNull(instance.providesOnlineOfflineManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
