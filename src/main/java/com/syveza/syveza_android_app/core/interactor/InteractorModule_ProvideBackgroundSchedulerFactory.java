/*
 * Exposes InteractorModule.provideBackgroundScheduler as a Factory: create() binds a module
 * instance, and get() goes through provideInstance to the proxy. The proxy calls the module and
 * throws a NullPointerException carrying the shown message if the module returned null. No value
 * is cached, so each get() calls the module again.
 */
package com.syveza.syveza_android_app.core.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class InteractorModule_ProvideBackgroundSchedulerFactory implements Factory<Scheduler> {
  private final InteractorModule module;

  public InteractorModule_ProvideBackgroundSchedulerFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static InteractorModule_ProvideBackgroundSchedulerFactory create(
      InteractorModule module) {
    return new InteractorModule_ProvideBackgroundSchedulerFactory(module);
  }

  public static Scheduler provideInstance(InteractorModule module) {
    return proxyProvideBackgroundScheduler(module);
  }

  public static Scheduler proxyProvideBackgroundScheduler(InteractorModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBackgroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
