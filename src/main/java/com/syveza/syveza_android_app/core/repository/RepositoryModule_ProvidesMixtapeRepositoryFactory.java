/*
 * Adapts RepositoryModule's provides method to Dagger's Factory interface. get passes the module
 * and service provider to provideInstance. provideInstance fetches a service and hands it to the
 * proxy method, and the proxy calls the module and rejects a null result. Each get runs the module
 * method again, so this class caches nothing.
 */
package com.syveza.syveza_android_app.core.repository;

import com.syveza.syveza_android_app.core.api.MixtapesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesMixtapeRepositoryFactory implements Factory<MixtapesRepository> {
  private final RepositoryModule module;

  private final Provider<MixtapesService> mixtapesServiceProvider;

  public RepositoryModule_ProvidesMixtapeRepositoryFactory(RepositoryModule module,
      Provider<MixtapesService> mixtapesServiceProvider) {
    this.module = module;
    this.mixtapesServiceProvider = mixtapesServiceProvider;
  }

  @Override
  public MixtapesRepository get() {
    return provideInstance(module, mixtapesServiceProvider);
  }

  public static RepositoryModule_ProvidesMixtapeRepositoryFactory create(
      RepositoryModule module, Provider<MixtapesService> mixtapesServiceProvider) {
    return new RepositoryModule_ProvidesMixtapeRepositoryFactory(module, mixtapesServiceProvider);
  }

  public static MixtapesRepository provideInstance(RepositoryModule module,
      Provider<MixtapesService> mixtapesServiceProvider) {
    return proxyProvidesMixtapeRepository(module, mixtapesServiceProvider.get());
  }

  public static MixtapesRepository proxyProvidesMixtapeRepository(RepositoryModule module,
      MixtapesService mixtapesService) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // because the method is not marked Nullable.
    return Preconditions.checkNotNull(module.providesMixtapeRepository(mixtapesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
