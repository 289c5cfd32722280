package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies MissingSongsInteractor to Dagger from providers for the two schedulers and the
 * application.
 */
public final class MissingSongsInteractor_Factory implements Factory<MissingSongsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Resolved only when get() runs, so every interactor receives whatever the provider returns at
   * that moment.
   */
  private final Provider<SyvezaApplication> applicationProvider;

  /**
   * Only stores the providers; no values are fetched at construction.
   */
  public MissingSongsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MissingSongsInteractor get() {
    // Shares the static construction routine, so each call returns a new interactor.
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, applicationProvider);
  }

  /**
   * Static entry point that wraps the three providers in a factory without resolving them.
   */
  public static MissingSongsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new MissingSongsInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, applicationProvider);
  }

  /**
   * Builds directly from resolved values, bypassing providers entirely.
   */
  public static MissingSongsInteractor newMissingSongsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler, SyvezaApplication application) {
    return new MissingSongsInteractor(backgroundScheduler, foregroundScheduler, application);
  }

  /**
   * Argument order mirrors the constructor: background, foreground, application. The two Scheduler
   * providers share a type, so a swap would compile silently but invert threading.
   */
  public static MissingSongsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new MissingSongsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        applicationProvider.get());
  }
}
