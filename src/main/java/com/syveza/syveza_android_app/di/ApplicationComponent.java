/*
 * Root Dagger component, built from ApplicationModule and AppContainerModule under
 * ApplicationScope. It fills the @Inject members of the listed service and provider classes passed
 * to its inject methods. Through plus it creates ViewComponent children, which add activity-bound
 * objects on top of its own bindings.
 */
package com.syveza.syveza_android_app.di;

import com.syveza.syveza_android_app.AppContainerModule;
import com.syveza.syveza_android_app.ApplicationModule;
import com.syveza.syveza_android_app.features.auto.SyvezaPlaybackService;
import com.syveza.syveza_android_app.features.auto.providers.AutoLibraryProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewMixtapesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewSinglesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoPopularMixtapesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoRecommendationsProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoTrendingSinglesProvider;
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider;
import com.syveza.syveza_android_app.player.AudioService;

import dagger.Component;

@ApplicationScope
@Component(modules = { ApplicationModule.class, AppContainerModule.class })
public interface ApplicationComponent {

    // Each call returns a new ViewComponent holding its own ActivityScope instances. The given
    // ViewModule must wrap an AppCompatActivity, since its constructor rejects anything else.
    ViewComponent plus(ViewModule viewModule);

    void inject(MusicProvider musicProvider);
    void inject(AudioService audioService);
    void inject(SyvezaPlaybackService syvezaPlaybackService);

    void inject(AutoNewMixtapesProvider autoNewMixtapesProvider);
    void inject(AutoPopularMixtapesProvider autoPopularMixtapesProvider);
    void inject(AutoTrendingSinglesProvider autoTrendingSinglesProvider);
    void inject(AutoNewSinglesProvider autoNewSinglesProvider);
    void inject(AutoRecommendationsProvider autoRecommendationsProvider);
    void inject(AutoLibraryProvider autoLibraryProvider);
}
