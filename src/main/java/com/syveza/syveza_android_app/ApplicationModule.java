/*
 * Root Dagger module for application-wide objects, which also pulls in DataModule,
 * InteractorModule and RepositoryModule. Each provider here is ApplicationScope, so each object is
 * built from the stored SyvezaApplication once per component and then reused.
 */
package com.syveza.syveza_android_app;

import android.content.Context;
import android.net.ConnectivityManager;

import com.syveza.syveza_android_app.core.interactor.InteractorModule;
import com.syveza.syveza_android_app.core.repository.RepositoryModule;
import com.syveza.syveza_android_app.di.ApplicationScope;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.Module;
import dagger.Provides;

@Module(includes = {DataModule.class, InteractorModule.class, RepositoryModule.class})
public class ApplicationModule {
    private final SyvezaApplication syvezaApplication;

    public ApplicationModule(SyvezaApplication syvezaApplication) {

        this.syvezaApplication = syvezaApplication;
    }

    @Provides
    @ApplicationScope
    SyvezaApplication provideApplication() {

        return syvezaApplication;
    }

    @Provides
    @ApplicationScope
    AppPrefs providesAppPrefs() {
        // AppPrefs is built on the application object, not on an activity.
        return new AppPrefs(syvezaApplication);
    }

    @Provides
    @ApplicationScope
    ConnectivityManager providesConnectivityManager() {
        // The cast is needed because getSystemService returns Object.
        return (ConnectivityManager) syvezaApplication
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @ApplicationScope
    NetworkConnectivityManager providesOnlineOfflineManager() {
        return new NetworkConnectivityManager(syvezaApplication);
    }
}
