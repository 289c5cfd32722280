/*
 * get() asks applicationProvider for the SyvezaApplication, and DataModule.provideHttpCache builds
 * the Cache from it. A null from the module becomes a NullPointerException with a fixed message.
 * The static create and proxy methods let the component build the factory, or call the module
 * method, without going through a provider.
 */
package com.syveza.syveza_android_app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies the HTTP cache via DataModule, built from the application its provider returns.
 */
public final class DataModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final DataModule module;
  private final Provider<SyvezaApplication> applicationProvider;

  public DataModule_ProvideHttpCacheFactory(DataModule module,
      Provider<SyvezaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }

  public static Cache provideInstance(DataModule module,
      Provider<SyvezaApplication> applicationProvider) {
    // The application is fetched anew on each call, and each call builds a new Cache on the same
    // http directory.
    return proxyProvideHttpCache(module, applicationProvider.get());
  }

  public static DataModule_ProvideHttpCacheFactory create(DataModule module,
      Provider<SyvezaApplication> applicationProvider) {
    return new DataModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  public static Cache proxyProvideHttpCache(DataModule instance, SyvezaApplication application) {
    return Preconditions.checkNotNull(instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
