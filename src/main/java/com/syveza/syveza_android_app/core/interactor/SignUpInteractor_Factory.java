/*
 * Dagger factory for SignUpInteractor, holding providers for two schedulers, an AuthService and
 * the SyvezaApplication. Each get() call resolves every provider once and builds a new interactor,
 * so the email, password, username and generated keys are never shared between instances. create
 * makes the factory, provideInstance builds from providers without one, and newSignUpInteractor
 * takes ready values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.api.AuthService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpInteractor_Factory implements Factory<SignUpInteractor> {
  /**
   * Same type as the foreground provider; only argument order separates the two when the
   * interactor is built.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Its value becomes the interactor's context argument, which is passed on to BaseAuthInteractor.
   */
  private final Provider<SyvezaApplication> applicationProvider;

  public SignUpInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.authServiceProvider = authServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpInteractor get() {
    // Delegates to the static provideInstance so that every construction path shares one code
    // path.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, applicationProvider);
  }

  public static SignUpInteractor_Factory create(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new SignUpInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, applicationProvider);
  }

  public static SignUpInteractor newSignUpInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, AuthService authService, SyvezaApplication context) {
    return new SignUpInteractor(backgroundScheduler, foregroundScheduler, authService, context);
  }

  public static SignUpInteractor provideInstance(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    // Resolves background, foreground, auth service and application once each, in constructor
    // order.
    return new SignUpInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), authServiceProvider.get(), applicationProvider.get());
  }
}
