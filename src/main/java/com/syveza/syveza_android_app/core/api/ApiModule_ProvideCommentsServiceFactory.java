/*
 * Produces CommentsService for the graph by calling ApiModule.provideCommentsService with a
 * Retrofit taken from a provider. get() hands off to provideInstance, and provideInstance hands
 * off to proxyProvideCommentsService, which refuses a null result. No result is stored, so caching
 * one instance is left to the graph.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCommentsServiceFactory implements Factory<CommentsService> {
  private final ApiModule module;
  /**
   * A Provider rather than a Retrofit, so the client is obtained lazily at each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCommentsServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideCommentsServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Each call returns a new factory; two factories built from the same module still share that
    // module and provider.
    return new ApiModule_ProvideCommentsServiceFactory(module, retrofitProvider);
  }

  public static CommentsService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCommentsService(module, retrofitProvider.get());
  }

  public static CommentsService proxyProvideCommentsService(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message when provideCommentsService returns null.
    return Preconditions.checkNotNull(instance.provideCommentsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentsService get() {
    return provideInstance(module, retrofitProvider);
  }
}
