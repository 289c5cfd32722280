package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.ArtistsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for SingleArtistInteractor that wires two schedulers and an ArtistsService into
 * its constructor. get() resolves each provider once per call and returns a new interactor, so the
 * artist id, slug and remote flag set on one instance do not affect another. create builds the
 * factory, provideInstance builds from providers without one, and newSingleArtistInteractor takes
 * plain values.
 */
public final class SingleArtistInteractor_Factory implements Factory<SingleArtistInteractor> {
  /**
   * Shares its type with the foreground provider, so argument position alone decides which
   * scheduler goes where.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<ArtistsService> artistsServiceProvider;

  public SingleArtistInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.artistsServiceProvider = artistsServiceProvider;
  }

  @Override
  public SingleArtistInteractor get() {
    // Delegates to provideInstance so that the instance path and the static path build
    // identically.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  public static SingleArtistInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    return new SingleArtistInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  public static SingleArtistInteractor newSingleArtistInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, ArtistsService artistsService) {
    return new SingleArtistInteractor(backgroundScheduler, foregroundScheduler, artistsService);
  }

  public static SingleArtistInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    // Resolves the providers once each, in constructor order: background, foreground, artists
    // service.
    return new SingleArtistInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), artistsServiceProvider.get());
  }
}
