/*
 * Provides SinglesService by forwarding to ApiModule.provideSinglesService. get() calls
 * provideInstance, which reads a Retrofit from its provider, and then proxyProvideSinglesService,
 * which throws if the module returns null. The factory stores no result, so scoping decides
 * whether callers share one instance.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSinglesServiceFactory implements Factory<SinglesService> {
  private final ApiModule module;
  /**
   * Kept as a provider so that the Retrofit is obtained only when get() actually runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSinglesServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideSinglesServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Returns a new factory on each call; it is a static alternative to the constructor.
    return new ApiModule_ProvideSinglesServiceFactory(module, retrofitProvider);
  }

  public static SinglesService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideSinglesService(module, retrofitProvider.get());
  }

  public static SinglesService proxyProvideSinglesService(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message when provideSinglesService returns null.
    return Preconditions.checkNotNull(instance.provideSinglesService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SinglesService get() {
    return provideInstance(module, retrofitProvider);
  }
}
