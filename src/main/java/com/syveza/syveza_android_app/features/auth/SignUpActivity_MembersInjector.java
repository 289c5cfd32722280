/*
 * Fills SignUpActivity's four injected fields from providers. The constructor or create() stores
 * one provider per field, and injectMembers calls get() on each and assigns the value through the
 * static inject methods. The fields are set in a fixed order: interactor, prefs, Gson, then
 * connectivity manager.
 */
package com.syveza.syveza_android_app.features.auth;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.SignUpInteractor;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, so one injector can fill any number of activity instances.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.gsonProvider = gsonProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpInteractor> signUpInteractorProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<Gson> gsonProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new SignUpActivity_MembersInjector(signUpInteractorProvider, appPrefsProvider,
        gsonProvider, networkConnectivityManagerProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Each get() runs at injection time, once for each activity that is injected.
    injectSignUpInteractor(instance, signUpInteractorProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * activity's package. Each static method can also be called on its own to set a single field.
   */
  public static void injectSignUpInteractor(SignUpActivity instance,
      SignUpInteractor signUpInteractor) {
    instance.signUpInteractor = signUpInteractor;
  }

  public static void injectAppPrefs(SignUpActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectGson(SignUpActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNetworkConnectivityManager(SignUpActivity instance,
      NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }
}
