/*
 * Dagger factory that builds a MixtapesRepository from a MixtapesService provider. get delegates
 * to provideInstance, which asks the provider for a service and constructs a new repository on
 * every call. The factory keeps no instance of its own, so any reuse has to come from outside this
 * class.
 */
package com.syveza.syveza_android_app.core.repository;

import com.syveza.syveza_android_app.core.api.MixtapesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixtapesRepository_Factory implements Factory<MixtapesRepository> {
  private final Provider<MixtapesService> mixtapesServiceProvider;

  public MixtapesRepository_Factory(Provider<MixtapesService> mixtapesServiceProvider) {
    this.mixtapesServiceProvider = mixtapesServiceProvider;
  }

  @Override
  public MixtapesRepository get() {
    return provideInstance(mixtapesServiceProvider);
  }

  public static MixtapesRepository_Factory create(
      Provider<MixtapesService> mixtapesServiceProvider) {
    return new MixtapesRepository_Factory(mixtapesServiceProvider);
  }

  /**
   * Builds the repository straight from a ready service, with no provider involved.
   */
  public static MixtapesRepository newMixtapesRepository(MixtapesService mixtapesService) {
    return new MixtapesRepository(mixtapesService);
  }

  public static MixtapesRepository provideInstance(
      Provider<MixtapesService> mixtapesServiceProvider) {
    return new MixtapesRepository(mixtapesServiceProvider.get());
  }
}
