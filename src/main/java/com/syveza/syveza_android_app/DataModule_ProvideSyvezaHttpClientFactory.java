/*
 * get() resolves three providers, in the order base client, AppPrefs, then connectivity manager.
 * It hands the values to DataModule.provideSyvezaHttpClient, which adds the connectivity and token
 * interceptor on top of the base client. A null from the module becomes a NullPointerException
 * with a fixed message. Each get() builds a new client from whatever the base provider returns at
 * that moment.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the API's OkHttpClient via DataModule. It shares the OkHttpClient type with the base
 * client, so the component tells the two apart only by the provider it passes in.
 */
public final class DataModule_ProvideSyvezaHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  private final Provider<OkHttpClient> baseClientProvider;
  private final Provider<AppPrefs> appPrefsProvider;
  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public DataModule_ProvideSyvezaHttpClientFactory(DataModule module,
      Provider<OkHttpClient> baseClientProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.module = module;
    this.baseClientProvider = baseClientProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, baseClientProvider, appPrefsProvider,
        networkConnectivityManagerProvider);
  }

  public static OkHttpClient provideInstance(DataModule module,
      Provider<OkHttpClient> baseClientProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not asked.
    return proxyProvideSyvezaHttpClient(module, baseClientProvider.get(), appPrefsProvider.get(),
        networkConnectivityManagerProvider.get());
  }

  public static DataModule_ProvideSyvezaHttpClientFactory create(DataModule module,
      Provider<OkHttpClient> baseClientProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new DataModule_ProvideSyvezaHttpClientFactory(module, baseClientProvider,
        appPrefsProvider, networkConnectivityManagerProvider);
  }

  public static OkHttpClient proxyProvideSyvezaHttpClient(DataModule instance,
      OkHttpClient baseClient, AppPrefs appPrefs,
      NetworkConnectivityManager networkConnectivityManager) {
    // The returned client shares the base client's cache, since newBuilder starts from the base
    // client's settings.
    return Preconditions.checkNotNull(instance.provideSyvezaHttpClient(baseClient, appPrefs, networkConnectivityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
