/*
 * Supplies UnfollowArtistInteractor instances to Dagger from two scheduler providers and an
 * ArtistsService provider. get() delegates to provideInstance, which resolves every provider on
 * each call, so each get() returns a new interactor with its own artist id, starting at 0.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.ArtistsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UnfollowArtistInteractor_Factory implements Factory<UnfollowArtistInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<ArtistsService> artistsServiceProvider;

  /**
   * Holds the providers unresolved, in the order background, foreground, then the service.
   */
  public UnfollowArtistInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.artistsServiceProvider = artistsServiceProvider;
  }

  /**
   * A new instance per call, so artist ids set on one interactor never reach another.
   */
  @Override
  public UnfollowArtistInteractor get() {
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  public static UnfollowArtistInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    return new UnfollowArtistInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  /**
   * Resolves each provider once and passes the values in constructor order.
   */
  public static UnfollowArtistInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    return new UnfollowArtistInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        artistsServiceProvider.get());
  }

  /**
   * Builds directly from existing instances, without providers.
   */
  public static UnfollowArtistInteractor newUnfollowArtistInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      ArtistsService artistsService) {
    return new UnfollowArtistInteractor(backgroundScheduler, foregroundScheduler, artistsService);
  }
}
