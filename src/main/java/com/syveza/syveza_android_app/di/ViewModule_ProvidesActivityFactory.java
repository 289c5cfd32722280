/*
 * Dagger Factory for the Activity binding. get passes through provideInstance to the proxy, which
 * calls ViewModule.providesActivity and throws a NullPointerException if it returns null.
 */
package com.syveza.syveza_android_app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ViewModule module;

  public ViewModule_ProvidesActivityFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(ViewModule module) {
    return proxyProvidesActivity(module);
  }

  public static ViewModule_ProvidesActivityFactory create(ViewModule module) {
    return new ViewModule_ProvidesActivityFactory(module);
  }

  /**
   * The module returns its stored activity field, so every call yields that same object.
   */
  public static Activity proxyProvidesActivity(ViewModule instance) {
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
