/*
 * Fills SignInActivity's preferences, sign-in interactor, Gson and connectivity-manager fields
 * from Dagger providers. The constructor or create stores one provider per field. injectMembers
 * asks each provider for a value and passes it to the matching static setter, which writes the
 * field directly. The setters can also be called on their own to set a single field without
 * touching the others.
 */
package com.syveza.syveza_android_app.features.auth;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.SignInInteractor;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  /**
   * Provider fields are final and set once in the constructor; the providers are queried only
   * inside injectMembers.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<SignInInteractor> signInInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public SignInActivity_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<SignInInteractor> signInInteractorProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.signInInteractorProvider = signInInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<AppPrefs> appPrefsProvider,
      Provider<SignInInteractor> signInInteractorProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new SignInActivity_MembersInjector(appPrefsProvider, signInInteractorProvider,
        gsonProvider, networkConnectivityManagerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The order is appPrefs, signInInteractor, gson, then the connectivity manager. If a get()
    // throws, the fields before it stay set and the ones after it stay unset.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectSignInInteractor(instance, signInInteractorProvider.get());
    injectGson(instance, gsonProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }

  public static void injectAppPrefs(SignInActivity instance, AppPrefs appPrefs) {
    // A plain field write with no null check: a null from the provider is stored as is.
    instance.appPrefs = appPrefs;
  }

  public static void injectSignInInteractor(SignInActivity instance,
      SignInInteractor signInInteractor) {
    instance.signInInteractor = signInInteractor;
  }

  public static void injectGson(SignInActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNetworkConnectivityManager(SignInActivity instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }
}
