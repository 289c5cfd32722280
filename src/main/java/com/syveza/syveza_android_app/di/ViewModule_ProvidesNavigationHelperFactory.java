/*
 * Hands out NavigationHelper objects taken from a ViewModule: get() passes the stored module to
 * provideInstance, which calls proxyProvidesNavigationHelper, and that asks the module's
 * providesNavigationHelper() once per get() call. The static entry points give callers the same
 * result without keeping a factory.
 */
package com.syveza.syveza_android_app.di;

import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidesNavigationHelperFactory implements Factory<NavigationHelper> {
  private final ViewModule module;

  public ViewModule_ProvidesNavigationHelperFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public NavigationHelper get() {
    return provideInstance(module);
  }

  public static NavigationHelper provideInstance(ViewModule module) {
    return proxyProvidesNavigationHelper(module);
  }

  public static ViewModule_ProvidesNavigationHelperFactory create(ViewModule module) {
    return new ViewModule_ProvidesNavigationHelperFactory(module);
  }

  public static NavigationHelper proxyProvidesNavigationHelper(ViewModule instance) {
    // Throws with this message when the module returns null, since the provider method is not
    // marked nullable.
    return Preconditions.checkNotNull(instance.providesNavigationHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
