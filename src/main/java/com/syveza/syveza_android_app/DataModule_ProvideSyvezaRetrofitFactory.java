/*
 * get() takes Gson and then the API OkHttpClient from their providers and passes both to
 * DataModule.provideSyvezaRetrofit. A null from the module becomes a NullPointerException with a
 * fixed message.
 */
package com.syveza.syveza_android_app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the one Retrofit via DataModule, from Gson and the API's OkHttpClient.
 */
public final class DataModule_ProvideSyvezaRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;
  private final Provider<Gson> gsonProvider;
  /**
   * Expected to supply the API client that carries the interceptor, not the plain base client.
   * Both are OkHttpClient, so the type alone does not tell them apart.
   */
  private final Provider<OkHttpClient> syvezaHttpClientProvider;

  public DataModule_ProvideSyvezaRetrofitFactory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> syvezaHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.syvezaHttpClientProvider = syvezaHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, syvezaHttpClientProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> syvezaHttpClientProvider) {
    // Every call reaches provideSyvezaRetrofit again, and that method reads the server address at
    // that moment. A Retrofit obtained this way therefore uses the setting that was current when
    // get() ran.
    return proxyProvideSyvezaRetrofit(module, gsonProvider.get(), syvezaHttpClientProvider.get());
  }

  public static DataModule_ProvideSyvezaRetrofitFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> syvezaHttpClientProvider) {
    return new DataModule_ProvideSyvezaRetrofitFactory(module, gsonProvider,
        syvezaHttpClientProvider);
  }

  public static Retrofit proxyProvideSyvezaRetrofit(DataModule instance, Gson gson,
      OkHttpClient syvezaHttpClient) {
    return Preconditions.checkNotNull(instance.provideSyvezaRetrofit(gson, syvezaHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
