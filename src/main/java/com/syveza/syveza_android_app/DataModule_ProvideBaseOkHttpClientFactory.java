/*
 * Each get() asks cacheProvider for a Cache, passes it to DataModule.provideBaseOkHttpClient and
 * returns the client. A null result from the module fails with a NullPointerException carrying a
 * fixed message. The static create and proxy methods let the component build the factory, or call
 * the module method directly, without going through a provider.
 */
package com.syveza.syveza_android_app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Supplies the base OkHttpClient via DataModule, around the cache its provider returns.
 */
public final class DataModule_ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  private final Provider<Cache> cacheProvider;

  public DataModule_ProvideBaseOkHttpClientFactory(DataModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider) {
    // The cache provider is asked on every call, so two clients share a cache only if that
    // provider returns the same Cache.
    return proxyProvideBaseOkHttpClient(module, cacheProvider.get());
  }

  public static DataModule_ProvideBaseOkHttpClientFactory create(DataModule module,
      Provider<Cache> cacheProvider) {
    return new DataModule_ProvideBaseOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient proxyProvideBaseOkHttpClient(DataModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.provideBaseOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
