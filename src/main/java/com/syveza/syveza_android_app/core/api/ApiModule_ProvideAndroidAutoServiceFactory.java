/*
 * Resolves SyvezaPlaybackService for the graph by calling ApiModule.provideAndroidAutoService with
 * a Retrofit pulled from a provider. The call goes get() to provideInstance to
 * proxyProvideAndroidAutoService, and the last step throws if the module returns null. No instance
 * is kept here, so repeated get() calls build again unless the graph adds scoping around this
 * factory.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.features.auto.SyvezaPlaybackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies SyvezaPlaybackService from ApiModule. The service type lives in another package but
 * is built from the same Retrofit.
 */
public final class ApiModule_ProvideAndroidAutoServiceFactory implements Factory<SyvezaPlaybackService> {
  private final ApiModule module;
  /**
   * The Retrofit is fetched through this provider at each get(), not held directly, which delays
   * creating it until the playback service is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAndroidAutoServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static constructor shortcut; it returns a new factory on each call and shares nothing between
   * the factories it returns.
   */
  public static ApiModule_ProvideAndroidAutoServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAndroidAutoServiceFactory(module, retrofitProvider);
  }

  public static SyvezaPlaybackService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() runs here, so any failure while building Retrofit surfaces at this
    // call.
    return proxyProvideAndroidAutoService(module, retrofitProvider.get());
  }

  public static SyvezaPlaybackService proxyProvideAndroidAutoService(ApiModule instance, Retrofit retrofit) {
    // A null from provideAndroidAutoService becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAndroidAutoService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SyvezaPlaybackService get() {
    return provideInstance(module, retrofitProvider);
  }
}
