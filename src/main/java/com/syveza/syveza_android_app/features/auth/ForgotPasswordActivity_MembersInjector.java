/*
 * Fills ForgotPasswordActivity's reset-password interactor, connectivity manager and Gson fields
 * from Dagger providers. The constructor or create stores the providers. injectMembers then calls
 * get() on each and passes the value to its static setter, which assigns the field directly, so
 * those fields must be non-private and visible from this package. Nothing is injected until
 * injectMembers is called.
 */
package com.syveza.syveza_android_app.features.auth;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.ResetPasswordInteractor;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * Each provider is asked anew on every injectMembers call; whether the same instance comes back
   * depends on its binding's scope.
   */
  private final Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<Gson> gsonProvider) {
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ForgotPasswordActivity_MembersInjector(resetPasswordInteractorProvider,
        networkConnectivityManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Fields are set in this order, one after another. If a later get() throws, the fields set
    // before it stay set.
    injectResetPasswordInteractor(instance, resetPasswordInteractorProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectResetPasswordInteractor(ForgotPasswordActivity instance,
      ResetPasswordInteractor resetPasswordInteractor) {
    // A plain field write with no null check: whatever the provider returned is stored as is.
    instance.resetPasswordInteractor = resetPasswordInteractor;
  }

  public static void injectNetworkConnectivityManager(ForgotPasswordActivity instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }

  public static void injectGson(ForgotPasswordActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
