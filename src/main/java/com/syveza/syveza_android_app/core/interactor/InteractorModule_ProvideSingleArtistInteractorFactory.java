/*
 * Supplies SingleArtistInteractor by way of InteractorModule.provideSingleArtistInteractor. The
 * factory only stores the module and the providers for the two schedulers and ArtistsService. Each
 * get() resolves them through provideInstance and forwards the values to the proxy, which invokes
 * the module method and rejects a null result. The static methods make the same construction
 * usable without an instance of this class.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.ArtistsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InteractorModule_ProvideSingleArtistInteractorFactory implements Factory<SingleArtistInteractor> {
  private final InteractorModule module;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<ArtistsService> artistsServiceProvider;

  public InteractorModule_ProvideSingleArtistInteractorFactory(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.artistsServiceProvider = artistsServiceProvider;
  }

  @Override
  public SingleArtistInteractor get() {
    return provideInstance(module, backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  public static InteractorModule_ProvideSingleArtistInteractorFactory create(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    return new InteractorModule_ProvideSingleArtistInteractorFactory(module, backgroundSchedulerProvider, foregroundSchedulerProvider, artistsServiceProvider);
  }

  public static SingleArtistInteractor provideInstance(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<ArtistsService> artistsServiceProvider) {
    // Providers are queried in argument order, background, foreground, then ArtistsService, and
    // only once per call.
    return proxyProvideSingleArtistInteractor(module, backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), artistsServiceProvider.get());
  }

  public static SingleArtistInteractor proxyProvideSingleArtistInteractor(
      InteractorModule instance,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      ArtistsService artistsService) {
    // A null from the module becomes a NullPointerException with the shown message, so get()
    // either returns a non-null interactor or throws.
    return Preconditions.checkNotNull(
        instance.provideSingleArtistInteractor(backgroundScheduler, foregroundScheduler, artistsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
