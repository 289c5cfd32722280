/*
 * Exposes InteractorModule.provideForegroundScheduler as a Factory with the same chain: get()
 * calls provideInstance, which calls the proxy, which asks the module for the main-thread
 * scheduler and rejects a null result with a NullPointerException. The module is the only state
 * held, and nothing is cached between calls.
 */
package com.syveza.syveza_android_app.core.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class InteractorModule_ProvideForegroundSchedulerFactory implements Factory<Scheduler> {
  private final InteractorModule module;

  public InteractorModule_ProvideForegroundSchedulerFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static InteractorModule_ProvideForegroundSchedulerFactory create(
      InteractorModule module) {
    return new InteractorModule_ProvideForegroundSchedulerFactory(module);
  }

  public static Scheduler provideInstance(InteractorModule module) {
    return proxyProvideForegroundScheduler(module);
  }

  public static Scheduler proxyProvideForegroundScheduler(InteractorModule instance) {
    return Preconditions.checkNotNull(
        instance.provideForegroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
