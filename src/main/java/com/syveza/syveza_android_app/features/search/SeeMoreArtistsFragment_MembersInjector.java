/*
 * Fills SeeMoreArtistsFragment's gson and navigationHelper fields. The constructor and create only
 * store one Gson provider and one NavigationHelper provider. injectMembers takes a value from each
 * provider and writes it into the fragment, gson first.
 */
package com.syveza.syveza_android_app.features.search;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeMoreArtistsFragment_MembersInjector
    implements MembersInjector<SeeMoreArtistsFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public SeeMoreArtistsFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<SeeMoreArtistsFragment> create(Provider<Gson> gsonProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new SeeMoreArtistsFragment_MembersInjector(gsonProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(SeeMoreArtistsFragment instance) {
    // The providers are asked again on every injectMembers call, so injecting the same fragment
    // twice overwrites both fields with whatever the providers return then.
    injectGson(instance, gsonProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectGson(SeeMoreArtistsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNavigationHelper(SeeMoreArtistsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
