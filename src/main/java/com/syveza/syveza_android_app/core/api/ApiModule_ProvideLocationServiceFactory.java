/*
 * Makes LocationService available through a Factory that wraps ApiModule.provideLocationService.
 * get() calls provideInstance, which pulls a Retrofit from its provider and passes it to
 * proxyProvideLocationService, where a null result is rejected. The factory does not hold on to
 * the service it builds.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final ApiModule module;
  /**
   * Queried on every get(), so this factory never keeps a Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLocationServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideLocationServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLocationServiceFactory(module, retrofitProvider);
  }

  public static LocationService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Static path that lets callers obtain the service without holding a factory instance.
    return proxyProvideLocationService(module, retrofitProvider.get());
  }

  public static LocationService proxyProvideLocationService(ApiModule instance, Retrofit retrofit) {
    // A null from provideLocationService raises a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideLocationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationService get() {
    return provideInstance(module, retrofitProvider);
  }
}
