/*
 * Creates SearchService for the graph through ApiModule.provideSearchService. get() delegates to
 * provideInstance, which fetches a Retrofit and passes it to proxyProvideSearchService, where a
 * null result is turned into an exception. Nothing is cached here, so each get() reaches the
 * module.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final ApiModule module;
  /**
   * Looked up at each get() rather than captured as a Retrofit at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSearchServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideSearchServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  public static SearchService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Static, so the same build path can run without creating a factory object.
    return proxyProvideSearchService(module, retrofitProvider.get());
  }

  public static SearchService proxyProvideSearchService(ApiModule instance, Retrofit retrofit) {
    // A null from provideSearchService becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchService get() {
    return provideInstance(module, retrofitProvider);
  }
}
