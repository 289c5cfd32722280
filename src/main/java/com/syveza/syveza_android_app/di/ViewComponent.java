/*
 * Subcomponent created through ApplicationComponent.plus with a ViewModule and scoped to
 * ActivityScope. Its inject methods fill the @Inject members of activities, fragments, services
 * and providers. They draw on ViewModule's Activity, ShareHelper, StringHelper, NavigationHelper,
 * LibraryHelper and Downloader bindings, plus every binding of the parent component. Each scoped
 * object is created once per ViewComponent instance, so objects injected by the same instance
 * share it, while a new plus call yields fresh ones.
 */
package com.syveza.syveza_android_app.di;

import com.syveza.syveza_android_app.AccountFragment;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.auth.ForgotPasswordActivity;
import com.syveza.syveza_android_app.features.auth.SignInActivity;
import com.syveza.syveza_android_app.features.auth.SignUpActivity;
import com.syveza.syveza_android_app.features.auto.SyvezaPlaybackService;
import com.syveza.syveza_android_app.features.auto.providers.AutoLibraryProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewMixtapesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewSinglesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoPopularMixtapesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoRecommendationsProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoTrendingSinglesProvider;
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider;
import com.syveza.syveza_android_app.features.comments.ReplyFragment;
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment;
import com.syveza.syveza_android_app.features.explore.ChartsListFragment;
import com.syveza.syveza_android_app.features.explore.ExploreFragment;
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesListFragment;
import com.syveza.syveza_android_app.features.explore.popular.PopularFragment;
import com.syveza.syveza_android_app.features.explore.popular.SeeMorePopularMixtapesFragment;
import com.syveza.syveza_android_app.features.explore.popular.SeeMoreTrendingSongsFragment;
import com.syveza.syveza_android_app.features.explore.singles.SinglesListFragment;
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeMoreInfoFragment;
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsFragment;
import com.syveza.syveza_android_app.features.playlists.PlaylistsFragment;
import com.syveza.syveza_android_app.features.search.SearchFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreArtistsFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreMixtapesFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreSongsFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreVideosFragment;
import com.syveza.syveza_android_app.features.settings.AccountSettingsFragment;
import com.syveza.syveza_android_app.features.settings.EditAttributeFragment;
import com.syveza.syveza_android_app.features.settings.SettingsFragment;
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.mylibrary.LibraryArtistsFragment;
import com.syveza.syveza_android_app.mylibrary.LibraryFragment;
import com.syveza.syveza_android_app.mylibrary.LibraryMixtapesFragment;
import com.syveza.syveza_android_app.mylibrary.LibrarySongsFragment;
import com.syveza.syveza_android_app.mylibrary.history.HistoryFragment;
import com.syveza.syveza_android_app.player.AudioService;
import com.syveza.syveza_android_app.player.PlayerFragment;
import com.syveza.syveza_android_app.ui.TutorialActivity;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@Subcomponent(modules = ViewModule.class)
@ActivityScope
public interface ViewComponent {

    void inject(AccountFragment accountFragment);
    void inject(MainActivity mainActivity);
    void inject(ForgotPasswordActivity forgotPasswordActivity);
    void inject(SignInActivity signInActivity);
    void inject(SignUpActivity signUpActivity);
    void inject(ChartsListFragment chartsListFragment);
    void inject(ExploreFragment exploreFragment);
    void inject(MixtapesListFragment mixtapesListFragment);
    void inject(SinglesListFragment singlesListFragment);
    void inject(PopularFragment popularFragment);
    void inject(@NotNull HistoryFragment historyFragment);
    void inject(MixtapeDetailsFragment mixtapeDetailsFragment);
    void inject(@NotNull ArtistDetailsFragment artistDetailsFragment);
    void inject(UpcomingMixtapeDetailsFragment upcomingMixtapeDetailsFragment);
    void inject(PlayerFragment playerFragment);
    /**
     * AudioService also has an inject method on ApplicationComponent. Going through this one
     * additionally makes ViewModule bindings available, but it needs a ViewModule, and so an
     * AppCompatActivity context, to build the component first.
     */
    void inject(AudioService audioService);

    void inject(@NotNull PlaylistsFragment playlistsFragment);
    void inject(LibraryFragment libraryFragment);
    void inject(@NotNull PlaylistDetailsFragment playlistDetailsFragment);
    void inject(@NotNull SearchFragment searchFragment);
    void inject(LibrarySongsFragment librarySongsFragment);
    void inject(LibraryMixtapesFragment libraryMixtapesFragment);
    void inject(LibraryArtistsFragment libraryArtistsFragment);
    void inject(@NotNull VideoPlayerFragment videoPlayerFragment);
    void inject(TutorialActivity tutorialActivity);
    void inject(@NotNull SelectTracksFragment selectTracksDialogFragment);
    void inject(AccountSettingsFragment accountSettingsFragment);
    void inject(EditAttributeFragment editAttributeFragment);
    void inject(CommentsFragment commentsFragment);
    void inject(ReplyFragment replyFragment);
    void inject(@NotNull SeeMoreMixtapesFragment seeMoreMixtapesFragment);
    void inject(@NotNull SeeMoreArtistsFragment seeMoreArtistsFragment);
    void inject(@NotNull SeeMoreVideosFragment seeMoreVideosFragment);
    void inject(@NotNull SeeMoreSongsFragment seeMoreSongsFragment);
    void inject(@NotNull MixtapeMoreInfoFragment mixtapeMoreInfoFragment);
    void inject(SeeMorePopularMixtapesFragment popularMixtapesFragment);
    void inject(@NotNull SeeMoreTrendingSongsFragment seeMoreTrendingSongsFragment);
    void inject(SettingsFragment settingsFragment);

    /**
     * The providers and SyvezaPlaybackService below have matching methods on ApplicationComponent
     * too. Injecting them here requires the same AppCompatActivity-backed ViewModule. Calling
     * through ApplicationComponent instead avoids that, but gives them no access to ViewModule's
     * bindings.
     */
    void inject(MusicProvider musicProvider);
    void inject(AutoNewMixtapesProvider autoNewMixtapesProvider);
    void inject(AutoPopularMixtapesProvider autoPopularMixtapesProvider);
    void inject(SyvezaPlaybackService autoPlaybackService);
    void inject(AutoTrendingSinglesProvider autoTrendingSinglesProvider);
    void inject(AutoNewSinglesProvider autoNewSinglesProvider);
    void inject(AutoRecommendationsProvider autoRecommendationsProvider);
    void inject(AutoLibraryProvider autoLibraryProvider);

    void inject(FragmentWithNativeAds fragmentWithNativeAds);
}
