/*
 * Fills SeeMoreMixtapesFragment's gson, stringHelper and navigationHelper fields from three stored
 * providers. The constructor and create only keep the providers. injectMembers then takes one
 * value from each provider, in that order, and assigns it through the static inject methods. Those
 * methods are plain field writes with no null checks.
 */
package com.syveza.syveza_android_app.features.search;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeMoreMixtapesFragment_MembersInjector
    implements MembersInjector<SeeMoreMixtapesFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public SeeMoreMixtapesFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<SeeMoreMixtapesFragment> create(Provider<Gson> gsonProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new SeeMoreMixtapesFragment_MembersInjector(gsonProvider, stringHelperProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(SeeMoreMixtapesFragment instance) {
    // Each field gets its own get() call. Repeating injectMembers replaces all three fields with
    // fresh provider results.
    injectGson(instance, gsonProvider.get());
    injectStringHelper(instance, stringHelperProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectGson(SeeMoreMixtapesFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectStringHelper(SeeMoreMixtapesFragment instance,
      StringHelper stringHelper) {
    instance.stringHelper = stringHelper;
  }

  public static void injectNavigationHelper(SeeMoreMixtapesFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
