/*
 * Supplies RecordMixtapeViewInteractor instances to Dagger via the Factory interface from
 * providers of the background scheduler, the foreground scheduler and the MixtapesService, in
 * constructor order. get goes through provideInstance and yields a fresh interactor each call, so
 * a mixtape id set on one instance stays with it; create wraps providers and
 * newRecordMixtapeViewInteractor uses ready values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.MixtapesService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RecordMixtapeViewInteractor_Factory implements Factory<RecordMixtapeViewInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<MixtapesService> mixtapesServiceProvider;

  public RecordMixtapeViewInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesService> mixtapesServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesServiceProvider = mixtapesServiceProvider;
  }

  @Override
  public RecordMixtapeViewInteractor get() {
    // No instance is kept, so repeated calls never share state.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesServiceProvider);
  }

  /**
   * Keeps the providers without resolving them.
   */
  public static RecordMixtapeViewInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesService> mixtapesServiceProvider) {
    return new RecordMixtapeViewInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesServiceProvider);
  }

  /**
   * For callers that already hold the schedulers and MixtapesService.
   */
  public static RecordMixtapeViewInteractor newRecordMixtapeViewInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler,
      MixtapesService mixtapesService) {
    return new RecordMixtapeViewInteractor(backgroundScheduler, foregroundScheduler, mixtapesService);
  }

  public static RecordMixtapeViewInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesService> mixtapesServiceProvider) {
    // Each provider is asked once per build; the new interactor's mixtape id starts at 0.
    return new RecordMixtapeViewInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), mixtapesServiceProvider.get());
  }
}
