/*
 * Dagger factory for the platform ConnectivityManager: get calls provideInstance, which reaches
 * providesConnectivityManager through proxyProvidesConnectivityManager on the stored module.
 */
package com.syveza.syveza_android_app;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesConnectivityManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(module);
  }

  public static ConnectivityManager provideInstance(ApplicationModule module) {
    return proxyProvidesConnectivityManager(module);
  }

  public static ApplicationModule_ProvidesConnectivityManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesConnectivityManagerFactory(module);
  }

  public static ConnectivityManager proxyProvidesConnectivityManager(ApplicationModule instance) {
    // getSystemService can return null, and this check would then throw a NullPointerException
    // here rather than at a later use.
    return Preconditions.checkNotNull(instance.providesConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
