/*
 * Supplies AuthService by forwarding each request to ApiModule.provideAuthService. The chain runs
 * from get() through provideInstance, which fetches a Retrofit from its provider, and ends in
 * proxyProvideAuthService, which throws on null. The factory keeps no built service, so reuse of
 * an instance depends entirely on the scoping the graph applies.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ApiModule module;
  /**
   * The Retrofit is resolved anew through this provider on every get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideAuthServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Fetching the Retrofit at this point means any error from the provider propagates out of
    // get().
    return proxyProvideAuthService(module, retrofitProvider.get());
  }

  public static AuthService proxyProvideAuthService(ApiModule instance, Retrofit retrofit) {
    // A null return from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthService get() {
    return provideInstance(module, retrofitProvider);
  }
}
