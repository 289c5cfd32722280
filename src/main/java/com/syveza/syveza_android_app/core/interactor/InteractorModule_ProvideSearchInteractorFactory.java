/*
 * Adapts InteractorModule.provideSearchInteractor to the Factory interface: create() or the
 * constructor stores the module and the providers for the two schedulers and the SearchService,
 * and get() flows through provideInstance into the proxy. The static provideInstance and proxy
 * methods also let a caller build the interactor without keeping a factory object, either from
 * providers or from plain values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InteractorModule_ProvideSearchInteractorFactory implements Factory<SearchInteractor> {
  private final InteractorModule module;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<SearchService> searchServiceProvider;

  public InteractorModule_ProvideSearchInteractorFactory(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SearchService> searchServiceProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchInteractor get() {
    return provideInstance(module, backgroundSchedulerProvider, foregroundSchedulerProvider, searchServiceProvider);
  }

  public static InteractorModule_ProvideSearchInteractorFactory create(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SearchService> searchServiceProvider) {
    return new InteractorModule_ProvideSearchInteractorFactory(module, backgroundSchedulerProvider, foregroundSchedulerProvider, searchServiceProvider);
  }

  public static SearchInteractor provideInstance(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SearchService> searchServiceProvider) {
    // Each provider is queried exactly once per call, in parameter order; the order of background
    // and foreground must match the module method, as both are of type Scheduler.
    return proxyProvideSearchInteractor(module, backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), searchServiceProvider.get());
  }

  public static SearchInteractor proxyProvideSearchInteractor(
      InteractorModule instance,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      SearchService searchService) {
    // A null from the module method ends here as a NullPointerException carrying the shown message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideSearchInteractor(backgroundScheduler, foregroundScheduler, searchService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
