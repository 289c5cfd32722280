/*
 * Turns InteractorModule.provideLocationsInteractor into a Factory. It holds the module and three
 * providers; get() passes them to provideInstance, which resolves each provider once and hands the
 * values to the proxy. The proxy calls the module method and refuses a null result. Because values
 * are pulled at every get(), each call can see new schedulers and a new LocationService if those
 * providers build new ones.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InteractorModule_ProvideLocationsInteractorFactory implements Factory<LocationsInteractor> {
  private final InteractorModule module;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public InteractorModule_ProvideLocationsInteractorFactory(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationsInteractor get() {
    return provideInstance(module, backgroundSchedulerProvider, foregroundSchedulerProvider, locationServiceProvider);
  }

  public static InteractorModule_ProvideLocationsInteractorFactory create(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new InteractorModule_ProvideLocationsInteractorFactory(module, backgroundSchedulerProvider, foregroundSchedulerProvider, locationServiceProvider);
  }

  public static LocationsInteractor provideInstance(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    // The three get() calls run left to right, background first; an exception from any of them
    // stops the chain before the module is called.
    return proxyProvideLocationsInteractor(module, backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), locationServiceProvider.get());
  }

  public static LocationsInteractor proxyProvideLocationsInteractor(
      InteractorModule instance,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      LocationService locationService) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideLocationsInteractor(backgroundScheduler, foregroundScheduler, locationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
