/*
 * Dagger Factory that produces ShareHelper instances by delegating to
 * ViewModule.provideShareHelper. get, provideInstance and the proxy method form one chain. The
 * proxy rejects a null result with a NullPointerException from Preconditions.checkNotNull.
 */
package com.syveza.syveza_android_app.di;

import com.syveza.syveza_android_app.features.share.ShareHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideShareHelperFactory implements Factory<ShareHelper> {
  private final ViewModule module;

  public ViewModule_ProvideShareHelperFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Keeps no instance, so each call runs the module method again and returns a newly constructed
   * ShareHelper.
   */
  @Override
  public ShareHelper get() {
    return provideInstance(module);
  }

  public static ShareHelper provideInstance(ViewModule module) {
    return proxyProvideShareHelper(module);
  }

  public static ViewModule_ProvideShareHelperFactory create(ViewModule module) {
    return new ViewModule_ProvideShareHelperFactory(module);
  }

  public static ShareHelper proxyProvideShareHelper(ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideShareHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
