/*
 * Sets the three injectable fields of a SeeMoreVideosFragment (gson, appPrefs and
 * navigationHelper) from Dagger providers. create wraps the providers in an injector. Each
 * injectMembers call then asks every provider for a value and passes it to the matching static
 * setter, which assigns the field directly. The setters write the fields without going through any
 * method on the fragment, so those fields must stay visible to this package.
 */
package com.syveza.syveza_android_app.features.search;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeMoreVideosFragment_MembersInjector implements MembersInjector<SeeMoreVideosFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public SeeMoreVideosFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<NavigationHelper> navigationHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<SeeMoreVideosFragment> create(Provider<Gson> gsonProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<NavigationHelper> navigationHelperProvider) {
    return new SeeMoreVideosFragment_MembersInjector(gsonProvider, appPrefsProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(SeeMoreVideosFragment instance) {
    // The assignments happen in this order, so a provider that throws leaves the fields after it
    // unset for this call.
    injectGson(instance, gsonProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectGson(SeeMoreVideosFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppPrefs(SeeMoreVideosFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(SeeMoreVideosFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
