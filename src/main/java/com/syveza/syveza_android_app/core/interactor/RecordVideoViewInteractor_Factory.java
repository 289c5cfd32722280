/*
 * Dagger factory that builds a RecordVideoViewInteractor from a background scheduler, a foreground
 * scheduler and a VideosService. Each get() call reads every provider once and passes the values
 * to a new interactor, so repeated calls give separate objects. The static members offer three
 * more routes: create wraps providers in a factory, provideInstance builds from providers without
 * one, and newRecordVideoViewInteractor takes ready values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.VideosService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class RecordVideoViewInteractor_Factory implements Factory<RecordVideoViewInteractor> {
  // Both scheduler providers have the same type, so only argument position tells them apart;
  // swapping them would still compile but give the interactor the wrong schedulers.
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<VideosService> videosServiceProvider;

  public RecordVideoViewInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.videosServiceProvider = videosServiceProvider;
  }

  @Override
  public RecordVideoViewInteractor get() {
    // Goes through the static provideInstance, so the factory path and the static path build the
    // interactor the same way.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  public static RecordVideoViewInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    return new RecordVideoViewInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  public static RecordVideoViewInteractor newRecordVideoViewInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, VideosService videosService) {
    return new RecordVideoViewInteractor(backgroundScheduler, foregroundScheduler, videosService);
  }

  public static RecordVideoViewInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    // Each provider is resolved exactly once, in the order background, foreground, service,
    // matching the constructor's parameter order.
    return new RecordVideoViewInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), videosServiceProvider.get());
  }
}
