/*
 * Fills the userInteractor, locationsInteractor and gson fields of an EditAttributeFragment from
 * three providers. injectMembers asks each provider for a value on every call, in the order user,
 * locations, gson, and writes each value straight into the fragment's field. The static inject
 * methods set a single field from a value already at hand.
 */
package com.syveza.syveza_android_app.features.settings;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.LocationsInteractor;
import com.syveza.syveza_android_app.core.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAttributeFragment_MembersInjector implements MembersInjector<EditAttributeFragment> {
  /**
   * Whether get() returns a shared or a new instance depends on how the provider was bound, not on
   * this class.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LocationsInteractor> locationsInteractorProvider;

  private final Provider<Gson> gsonProvider;

  public EditAttributeFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<LocationsInteractor> locationsInteractorProvider, Provider<Gson> gsonProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.locationsInteractorProvider = locationsInteractorProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EditAttributeFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<LocationsInteractor> locationsInteractorProvider, Provider<Gson> gsonProvider) {
    return new EditAttributeFragment_MembersInjector(userInteractorProvider, locationsInteractorProvider, gsonProvider);
  }

  @Override
  public void injectMembers(EditAttributeFragment instance) {
    // Each call fetches values from the providers again, so injecting the same fragment twice
    // replaces all three fields.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectLocationsInteractor(instance, locationsInteractorProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectUserInteractor(EditAttributeFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectLocationsInteractor(EditAttributeFragment instance,
      LocationsInteractor locationsInteractor) {
    instance.locationsInteractor = locationsInteractor;
  }

  public static void injectGson(EditAttributeFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
