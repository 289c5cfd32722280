/*
 * Wraps InteractorModule.provideSignInInteractor as a Factory with five inputs: the module, the
 * background and foreground scheduler providers, an AuthService provider and a provider of the
 * application object. get() runs provideInstance, which draws one value from each provider in that
 * order and passes them to the proxy. The proxy calls the module and throws if it gets null back.
 * No result is kept, so repeated get() calls each reach the module.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InteractorModule_ProvideSignInInteractorFactory implements Factory<SignInInteractor> {
  private final InteractorModule module;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Supplies the SyvezaApplication that is passed on as the interactor's context argument.
   */
  private final Provider<SyvezaApplication> contextProvider;

  public InteractorModule_ProvideSignInInteractorFactory(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> contextProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInInteractor get() {
    return provideInstance(module, backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, contextProvider);
  }

  public static InteractorModule_ProvideSignInInteractorFactory create(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> contextProvider) {
    return new InteractorModule_ProvideSignInInteractorFactory(module, backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, contextProvider);
  }

  public static SignInInteractor provideInstance(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> contextProvider) {
    // If any provider throws, for instance the application provider last in line, the providers
    // before it have already been queried but no interactor is built.
    return proxyProvideSignInInteractor(module, backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), authServiceProvider.get(), contextProvider.get());
  }

  public static SignInInteractor proxyProvideSignInInteractor(
      InteractorModule instance,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      AuthService authService,
      SyvezaApplication context) {
    // The argument order here mirrors the module's parameter list; background and foreground share
    // a type, so a swap would compile and silently exchange the threads.
    return Preconditions.checkNotNull(
        instance.provideSignInInteractor(backgroundScheduler, foregroundScheduler, authService, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
