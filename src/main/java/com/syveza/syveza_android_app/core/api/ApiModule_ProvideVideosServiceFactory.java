/*
 * Supplies VideosService through a Factory around ApiModule.provideVideosService. get() passes to
 * provideInstance, which fetches a Retrofit from its provider, and then to
 * proxyProvideVideosService, which refuses null. No service is cached, so any sharing of one
 * instance must come from the graph's scoping.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVideosServiceFactory implements Factory<VideosService> {
  private final ApiModule module;
  /**
   * Read on every get(), which delays resolving the Retrofit until a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVideosServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideVideosServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVideosServiceFactory(module, retrofitProvider);
  }

  public static VideosService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Static, so callers can build the service without a factory instance.
    return proxyProvideVideosService(module, retrofitProvider.get());
  }

  public static VideosService proxyProvideVideosService(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if provideVideosService returns null.
    return Preconditions.checkNotNull(instance.provideVideosService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideosService get() {
    return provideInstance(module, retrofitProvider);
  }
}
