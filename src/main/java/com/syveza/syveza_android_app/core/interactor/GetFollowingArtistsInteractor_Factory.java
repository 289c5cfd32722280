/*
 * Builds GetFollowingArtistsInteractor by calling its constructor directly, with no module
 * involved, from two Scheduler providers and an AuthService provider. create() wraps the three
 * providers in a factory, and get() delegates to provideInstance, which pulls one value from each
 * provider and constructs a new interactor. newGetFollowingArtistsInteractor does the same from
 * values already in hand. Nothing is cached, so every get() yields a fresh instance.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.AuthService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetFollowingArtistsInteractor_Factory implements Factory<GetFollowingArtistsInteractor> {
  /**
   * Supplies the first constructor argument; the two Scheduler providers share a type, so only
   * their position tells them apart.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AuthService> authServiceProvider;

  public GetFollowingArtistsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public GetFollowingArtistsInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider);
  }

  public static GetFollowingArtistsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider) {
    return new GetFollowingArtistsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider);
  }

  public static GetFollowingArtistsInteractor newGetFollowingArtistsInteractor(Scheduler backgroundScheduler, Scheduler foregroundScheduler, AuthService authService) {
    return new GetFollowingArtistsInteractor(backgroundScheduler, foregroundScheduler, authService);
  }

  public static GetFollowingArtistsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider) {
    // Arguments are evaluated left to right, so the background provider is queried first; if any
    // provider throws, the later ones are not called and no interactor is built.
    return new GetFollowingArtistsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), authServiceProvider.get());
  }
}
