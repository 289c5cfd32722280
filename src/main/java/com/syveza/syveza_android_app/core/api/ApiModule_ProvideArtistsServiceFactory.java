/*
 * Exposes ArtistsService to the graph as a Factory that forwards to
 * ApiModule.provideArtistsService. get() goes through provideInstance, which pulls a Retrofit from
 * its provider, and then through proxyProvideArtistsService, which throws on a null result.
 * Nothing is cached in the factory, so each get() asks the module again.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideArtistsServiceFactory implements Factory<ArtistsService> {
  private final ApiModule module;
  /**
   * Kept as a provider so that the Retrofit is fetched when get() runs rather than when the
   * factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideArtistsServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideArtistsServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideArtistsServiceFactory(module, retrofitProvider);
  }

  public static ArtistsService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Static entry point that lets a caller skip creating a factory instance.
    return proxyProvideArtistsService(module, retrofitProvider.get());
  }

  public static ArtistsService proxyProvideArtistsService(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if provideArtistsService returns null.
    return Preconditions.checkNotNull(instance.provideArtistsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArtistsService get() {
    return provideInstance(module, retrofitProvider);
  }
}
