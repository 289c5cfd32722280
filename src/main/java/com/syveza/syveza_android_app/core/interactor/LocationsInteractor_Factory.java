/*
 * Builds LocationsInteractor instances for Dagger from three providers: background scheduler,
 * foreground scheduler and location service. Providers are stored, not resolved, so get() asks
 * each one for a value only when an interactor is requested, and each get() constructs a new
 * interactor. create wraps the providers in a factory. newLocationsInteractor skips providers and
 * builds from values the caller already holds.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.LocationService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocationsInteractor_Factory implements Factory<LocationsInteractor> {
  /**
   * Resolved lazily in provideInstance, once per get() call.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public LocationsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationsInteractor get() {
    // Delegates to the static provideInstance so the instance and static paths share one
    // construction routine.
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, locationServiceProvider);
  }

  public static LocationsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new LocationsInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, locationServiceProvider);
  }

  public static LocationsInteractor newLocationsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler, LocationService locationService) {
    return new LocationsInteractor(backgroundScheduler, foregroundScheduler, locationService);
  }

  /**
   * Argument order must match the interactor constructor: background, foreground, service. Both
   * scheduler providers have the same type, so swapping them would still compile but would reverse
   * which thread the work runs on and which receives results.
   */
  public static LocationsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new LocationsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        locationServiceProvider.get());
  }
}
