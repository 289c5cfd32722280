/*
 * Dagger Factory that builds FollowArtistInteractor from two schedulers and ArtistsService. Each
 * get() goes through provideInstance, which reads every provider and constructs a new interactor,
 * so an artist id set on one instance is never seen by another.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.ArtistsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FollowArtistInteractor_Factory implements Factory<FollowArtistInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<ArtistsService> artistsServiceProvider;

  /**
   * Only stores the providers; none of them is read until an interactor is built.
   */
  public FollowArtistInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.artistsServiceProvider = artistsServiceProvider;
  }

  /**
   * A fresh instance is returned on every call, with artistId back at its default.
   */
  @Override
  public FollowArtistInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  public static FollowArtistInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    return new FollowArtistInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  /**
   * The arguments follow constructor order. Both schedulers share one type, so swapping them would
   * compile but exchange the work and delivery threads.
   */
  public static FollowArtistInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    return new FollowArtistInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), artistsServiceProvider.get());
  }

  /**
   * Builds the interactor directly from ready instances, bypassing the providers.
   */
  public static FollowArtistInteractor newFollowArtistInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, ArtistsService artistsService) {
    return new FollowArtistInteractor(backgroundScheduler, foregroundScheduler, artistsService);
  }
}
