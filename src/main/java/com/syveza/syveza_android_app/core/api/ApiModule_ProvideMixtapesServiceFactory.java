/*
 * Delivers MixtapesService on demand by forwarding to ApiModule.provideMixtapesService. Control
 * passes from get() to provideInstance, which reads the Retrofit provider, and then to
 * proxyProvideMixtapesService, which throws on null. No built service is retained, so instance
 * reuse comes only from scoping outside this factory.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMixtapesServiceFactory implements Factory<MixtapesService> {
  private final ApiModule module;
  /**
   * Supplies Retrofit lazily; each get() triggers a fresh provider lookup.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMixtapesServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideMixtapesServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMixtapesServiceFactory(module, retrofitProvider);
  }

  public static MixtapesService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Any exception raised by retrofitProvider.get() passes straight through to the caller here.
    return proxyProvideMixtapesService(module, retrofitProvider.get());
  }

  public static MixtapesService proxyProvideMixtapesService(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideMixtapesService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MixtapesService get() {
    return provideInstance(module, retrofitProvider);
  }
}
