/*
 * Supplies SinglesInteractor instances to Dagger from a background scheduler provider, a
 * foreground scheduler provider and a SinglesService provider. get() forwards to provideInstance,
 * which pulls one value from each provider per call, so every get() creates a new interactor with
 * its own filter, limit and offset state.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.SinglesService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SinglesInteractor_Factory implements Factory<SinglesInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<SinglesService> singlesServiceProvider;

  /**
   * Arguments are stored in the same order the interactor's constructor expects them.
   */
  public SinglesInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SinglesService> singlesServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.singlesServiceProvider = singlesServiceProvider;
  }

  /**
   * Returns a distinct instance on every call, because filter and paging state live on the
   * interactor.
   */
  @Override
  public SinglesInteractor get() {
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, singlesServiceProvider);
  }

  public static SinglesInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SinglesService> singlesServiceProvider) {
    return new SinglesInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, singlesServiceProvider);
  }

  /**
   * Values are taken from the providers only here, at construction time.
   */
  public static SinglesInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SinglesService> singlesServiceProvider) {
    return new SinglesInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        singlesServiceProvider.get());
  }

  /**
   * For callers holding ready instances; no providers are involved.
   */
  public static SinglesInteractor newSinglesInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      SinglesService singlesService) {
    return new SinglesInteractor(backgroundScheduler, foregroundScheduler, singlesService);
  }
}
