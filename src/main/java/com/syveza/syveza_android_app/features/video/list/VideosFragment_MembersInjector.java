/*
 * Fills a VideosFragment's navigationHelper and shareHelper fields from two Dagger providers. The
 * constructor or create stores the providers. injectMembers then takes one value from each,
 * navigation first, and passes it to a static setter that writes the field directly. The static
 * setters can also be called on their own with a value already in hand.
 */
package com.syveza.syveza_android_app.features.video.list;

import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  public VideosFragment_MembersInjector(Provider<NavigationHelper> navigationHelperProvider,
      Provider<ShareHelper> shareHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ShareHelper> shareHelperProvider) {
    return new VideosFragment_MembersInjector(navigationHelperProvider, shareHelperProvider);
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    // Each injectMembers call asks the providers again, so the provider's scope decides whether
    // the fragment gets a shared helper or a new one.
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
  }

  public static void injectNavigationHelper(VideosFragment instance,
      NavigationHelper navigationHelper) {
    // Direct field write with no null check, so the fragment stores whatever the provider
    // returned.
    instance.navigationHelper = navigationHelper;
  }

  public static void injectShareHelper(VideosFragment instance, ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }
}
