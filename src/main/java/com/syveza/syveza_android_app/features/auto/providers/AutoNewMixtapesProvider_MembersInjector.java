/*
 * Sets AutoNewMixtapesProvider's package-private mixtapesInteractor field from a javax.inject
 * Provider, so that object can be built with its own constructor and filled in afterwards.
 * injectMembers asks the Provider for an interactor on every call and passes it to the static
 * injectMixtapesInteractor. That method does the plain field write and can also be called
 * directly.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import com.syveza.syveza_android_app.core.interactor.MixtapesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoNewMixtapesProvider_MembersInjector implements MembersInjector<AutoNewMixtapesProvider> {
  private final Provider<MixtapesInteractor> mixtapesInteractorProvider;

  public AutoNewMixtapesProvider_MembersInjector(
      Provider<MixtapesInteractor> mixtapesInteractorProvider) {
    this.mixtapesInteractorProvider = mixtapesInteractorProvider;
  }

  public static MembersInjector<AutoNewMixtapesProvider> create(
      Provider<MixtapesInteractor> mixtapesInteractorProvider) {
    return new AutoNewMixtapesProvider_MembersInjector(mixtapesInteractorProvider);
  }

  @Override
  public void injectMembers(AutoNewMixtapesProvider instance) {
    // Provider.get() runs at each injection, so whether instances share one interactor depends on
    // how that binding is scoped.
    injectMixtapesInteractor(instance, mixtapesInteractorProvider.get());
  }

  public static void injectMixtapesInteractor(AutoNewMixtapesProvider instance,
      MixtapesInteractor mixtapesInteractor) {
    instance.mixtapesInteractor = mixtapesInteractor;
  }
}
