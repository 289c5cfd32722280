/*
 * Fills SeeMoreSongsFragment's gson and navigationHelper fields. The constructor and create store
 * the two providers. injectMembers takes one value from each provider and writes it into the
 * fragment, gson first, through the static inject methods.
 */
package com.syveza.syveza_android_app.features.search;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeMoreSongsFragment_MembersInjector
    implements MembersInjector<SeeMoreSongsFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public SeeMoreSongsFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<SeeMoreSongsFragment> create(Provider<Gson> gsonProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new SeeMoreSongsFragment_MembersInjector(gsonProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(SeeMoreSongsFragment instance) {
    // The providers are consulted on every call, so injecting again overwrites both fields with
    // the providers' current results.
    injectGson(instance, gsonProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectGson(SeeMoreSongsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNavigationHelper(SeeMoreSongsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
