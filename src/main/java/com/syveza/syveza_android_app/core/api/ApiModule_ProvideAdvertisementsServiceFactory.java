/*
 * Hands out AdvertisementService on request by forwarding to
 * ApiModule.provideAdvertisementsService. get() calls provideInstance, which pulls a Retrofit from
 * the provider and passes it to the proxy method. The proxy method rejects a null result. The
 * factory caches nothing itself, so any reuse of one instance depends on how the graph wraps it.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAdvertisementsServiceFactory implements Factory<AdvertisementService> {
  private final ApiModule module;
  /**
   * Read again on every get() call rather than once at construction, so the Retrofit is only
   * resolved when a service is actually needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAdvertisementsServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideAdvertisementsServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAdvertisementsServiceFactory(module, retrofitProvider);
  }

  public static AdvertisementService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Static, so callers holding a module and a provider can build the service without creating a
    // factory object.
    return proxyProvideAdvertisementsService(module, retrofitProvider.get());
  }

  public static AdvertisementService proxyProvideAdvertisementsService(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null, so a null never
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.provideAdvertisementsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdvertisementService get() {
    return provideInstance(module, retrofitProvider);
  }
}
