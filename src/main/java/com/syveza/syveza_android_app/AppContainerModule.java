/*
 * Dagger module that binds AppContainer to the shared DEFAULT implementation, kept once per
 * application scope.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.di.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AppContainerModule {

    @ApplicationScope
    @Provides
    AppContainer provideAppContainer() {
        return AppContainer.DEFAULT;
    }
}
