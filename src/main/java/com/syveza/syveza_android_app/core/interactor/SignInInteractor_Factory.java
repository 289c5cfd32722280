/*
 * Dagger factory for SignInInteractor that holds providers for two schedulers, an AuthService and
 * the SyvezaApplication. get() resolves each provider once and builds a new interactor, so
 * credentials set on one instance never reach another. The static create, newSignInInteractor and
 * provideInstance let code build a factory from providers, an interactor from ready values, or an
 * interactor from providers.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.api.AuthService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignInInteractor_Factory implements Factory<SignInInteractor> {
  /**
   * Has the same type as the foreground provider, so the order of the constructor arguments is all
   * that separates them.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Supplies the constructor's context argument, which the interactor forwards to
   * BaseAuthInteractor together with the AuthService.
   */
  private final Provider<SyvezaApplication> applicationProvider;

  public SignInInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.authServiceProvider = authServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignInInteractor get() {
    // Delegates to provideInstance so that the factory and the static path cannot drift apart.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, applicationProvider);
  }

  public static SignInInteractor_Factory create(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new SignInInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, applicationProvider);
  }

  public static SignInInteractor newSignInInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, AuthService authService, SyvezaApplication context) {
    return new SignInInteractor(backgroundScheduler, foregroundScheduler, authService, context);
  }

  public static SignInInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    // Resolves the four providers once each, in constructor order: background, foreground, auth
    // service, application.
    return new SignInInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), authServiceProvider.get(), applicationProvider.get());
  }
}
