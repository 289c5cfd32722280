/*
 * Dagger factory for ResetPasswordInteractor that wires two schedulers and an AuthService into its
 * constructor. get() resolves each provider once per call and builds a new interactor, so two
 * calls give two objects, each with its own email field. create builds the factory from providers,
 * provideInstance builds an interactor from providers without a factory, and
 * newResetPasswordInteractor takes plain values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.AuthService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResetPasswordInteractor_Factory implements Factory<ResetPasswordInteractor> {
  /**
   * Shares its type with the foreground provider, so the two are told apart only by position in
   * the constructor call.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AuthService> authServiceProvider;

  public ResetPasswordInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ResetPasswordInteractor get() {
    // Delegates to the static provideInstance so that both construction paths stay identical.
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider);
  }

  public static ResetPasswordInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider) {
    return new ResetPasswordInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider);
  }

  public static ResetPasswordInteractor newResetPasswordInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler, AuthService authService) {
    return new ResetPasswordInteractor(backgroundScheduler, foregroundScheduler, authService);
  }

  public static ResetPasswordInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<AuthService> authServiceProvider) {
    // Resolves the providers in the order background, foreground, auth service, which is the
    // constructor's parameter order.
    return new ResetPasswordInteractor(
        backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(),
        authServiceProvider.get());
  }
}
