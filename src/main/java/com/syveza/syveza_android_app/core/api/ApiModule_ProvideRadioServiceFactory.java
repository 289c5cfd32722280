/*
 * Supplies RadioService to dependency injection by passing a Retrofit instance from its provider
 * to ApiModule.provideRadioService. The get method calls provideInstance, which resolves the
 * Retrofit provider on each call, and then proxyProvideRadioService. No result is cached here, so
 * every get asks the module again.
 */
package com.syveza.syveza_android_app.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRadioServiceFactory implements Factory<RadioService> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideRadioServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public RadioService get() {
        return provideInstance(this.module, this.retrofitProvider);
    }

    public static RadioService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideRadioService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideRadioServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideRadioServiceFactory(module, retrofitProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message if the module
     * returns null, so this method never returns null.
     */
    public static RadioService proxyProvideRadioService(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideRadioService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
