/*
 * Sets AutoRecommendationsProvider's package-private userInteractor field from a javax.inject
 * Provider after construction. injectMembers fetches a UserInteractor from the Provider on every
 * call and delegates to the static injectUserInteractor, which does only the assignment and can
 * also be called directly.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import com.syveza.syveza_android_app.core.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoRecommendationsProvider_MembersInjector implements MembersInjector<AutoRecommendationsProvider> {
  private final Provider<UserInteractor> userInteractorProvider;

  public AutoRecommendationsProvider_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<AutoRecommendationsProvider> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new AutoRecommendationsProvider_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(AutoRecommendationsProvider instance) {
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  public static void injectUserInteractor(AutoRecommendationsProvider instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
