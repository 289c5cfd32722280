/*
 * Builds TracksService for the graph by calling ApiModule.provideTracksService with a Retrofit
 * from a provider. The path runs get() to provideInstance to proxyProvideTracksService, and the
 * last step rejects a null result. The factory itself keeps no instance between calls.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTracksServiceFactory implements Factory<TracksService> {
  private final ApiModule module;
  /**
   * Resolved anew at each get(), so the factory holds no Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTracksServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideTracksServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTracksServiceFactory(module, retrofitProvider);
  }

  public static TracksService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Static entry point; any exception thrown by the provider surfaces from this call.
    return proxyProvideTracksService(module, retrofitProvider.get());
  }

  public static TracksService proxyProvideTracksService(ApiModule instance, Retrofit retrofit) {
    // A null from provideTracksService is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTracksService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TracksService get() {
    return provideInstance(module, retrofitProvider);
  }
}
