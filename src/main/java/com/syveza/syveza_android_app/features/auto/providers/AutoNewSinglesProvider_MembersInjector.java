/*
 * Sets AutoNewSinglesProvider's package-private singlesInteractor field from a javax.inject
 * Provider after the object is constructed. injectMembers fetches a SinglesInteractor from the
 * Provider on each call and delegates to the static injectSinglesInteractor, which performs only
 * the field assignment.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import com.syveza.syveza_android_app.core.interactor.SinglesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoNewSinglesProvider_MembersInjector implements MembersInjector<AutoNewSinglesProvider> {
  private final Provider<SinglesInteractor> singlesInteractorProvider;

  public AutoNewSinglesProvider_MembersInjector(
      Provider<SinglesInteractor> singlesInteractorProvider) {
    this.singlesInteractorProvider = singlesInteractorProvider;
  }

  public static MembersInjector<AutoNewSinglesProvider> create(
      Provider<SinglesInteractor> singlesInteractorProvider) {
    return new AutoNewSinglesProvider_MembersInjector(singlesInteractorProvider);
  }

  @Override
  public void injectMembers(AutoNewSinglesProvider instance) {
    injectSinglesInteractor(instance, singlesInteractorProvider.get());
  }

  public static void injectSinglesInteractor(AutoNewSinglesProvider instance,
      SinglesInteractor singlesInteractor) {
    instance.singlesInteractor = singlesInteractor;
  }
}
