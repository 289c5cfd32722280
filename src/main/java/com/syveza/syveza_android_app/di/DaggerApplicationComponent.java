/*
 * Builds and holds the app's object graph. A top-level component wires network, storage and
 * scheduler objects from six modules. A nested view-level component, made from a ViewModule, adds
 * screen helpers and fills the fields of activities, fragments, services and media providers.
 * Control runs from Builder through the constructor into initialize, which chains Provider objects
 * so that asking for any API service pulls in the application, HTTP cache, OkHttp clients, Gson
 * and Retrofit in turn. Providers wrapped with DoubleCheck hand out one shared instance per
 * component, while the private get…Interactor methods build a fresh interactor on every call.
 */
package com.syveza.syveza_android_app.di;

import android.net.ConnectivityManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.syveza.syveza_android_app.AccountFragment;
import com.syveza.syveza_android_app.AccountFragment_MembersInjector;
import com.syveza.syveza_android_app.AppContainer;
import com.syveza.syveza_android_app.AppContainerModule;
import com.syveza.syveza_android_app.AppContainerModule_ProvideAppContainerFactory;
import com.syveza.syveza_android_app.ApplicationModule;
import com.syveza.syveza_android_app.ApplicationModule_ProvideApplicationFactory;
import com.syveza.syveza_android_app.ApplicationModule_ProvidesAppPrefsFactory;
import com.syveza.syveza_android_app.ApplicationModule_ProvidesConnectivityManagerFactory;
import com.syveza.syveza_android_app.ApplicationModule_ProvidesOnlineOfflineManagerFactory;
import com.syveza.syveza_android_app.DataModule;
import com.syveza.syveza_android_app.DataModule_ProvideBaseOkHttpClientFactory;
import com.syveza.syveza_android_app.DataModule_ProvideGsonFactory;
import com.syveza.syveza_android_app.DataModule_ProvideHttpCacheFactory;
import com.syveza.syveza_android_app.DataModule_ProvideSyvezaHttpClientFactory;
import com.syveza.syveza_android_app.DataModule_ProvideSyvezaRetrofitFactory;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.MainActivity_MembersInjector;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.api.AdvertisementService;
import com.syveza.syveza_android_app.core.api.ApiModule;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideAdvertisementsServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideArtistsServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideAuthServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideCommentsServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideLocationServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideMixtapesServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideSearchServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideSinglesServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideTracksServiceFactory;
import com.syveza.syveza_android_app.core.api.ApiModule_ProvideVideosServiceFactory;
import com.syveza.syveza_android_app.core.api.ArtistsService;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.core.api.CommentsService;
import com.syveza.syveza_android_app.core.api.LocationService;
import com.syveza.syveza_android_app.core.api.MixtapesService;
import com.syveza.syveza_android_app.core.api.SearchService;
import com.syveza.syveza_android_app.core.api.SinglesService;
import com.syveza.syveza_android_app.core.api.TracksService;
import com.syveza.syveza_android_app.core.api.VideosService;
import com.syveza.syveza_android_app.core.interactor.AllTracksInteractor;
import com.syveza.syveza_android_app.core.interactor.ChartsInteractor;
import com.syveza.syveza_android_app.core.interactor.ExploreInteractor;
import com.syveza.syveza_android_app.core.interactor.FirebaseSignInInteractor;
import com.syveza.syveza_android_app.core.interactor.FollowArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.GetFollowingArtistsInteractor;
import com.syveza.syveza_android_app.core.interactor.InteractorModule;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvideBackgroundSchedulerFactory;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvideForegroundSchedulerFactory;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvideLocationsInteractorFactory;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvideSearchInteractorFactory;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvideSignInInteractorFactory;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvideSingleArtistInteractorFactory;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvideSingleTrackInteractorFactory;
import com.syveza.syveza_android_app.core.interactor.InteractorModule_ProvidesMixtapeInteractorFactory;
import com.syveza.syveza_android_app.core.interactor.LibraryMixtapesInteractor;
import com.syveza.syveza_android_app.core.interactor.LibrarySongsInteractor;
import com.syveza.syveza_android_app.core.interactor.LocalArtistsInteractor;
import com.syveza.syveza_android_app.core.interactor.LocalPlaylistSongsInteractor;
import com.syveza.syveza_android_app.core.interactor.LocalPlaylistsInteractor;
import com.syveza.syveza_android_app.core.interactor.LocationsInteractor;
import com.syveza.syveza_android_app.core.interactor.MissingSongsInteractor;
import com.syveza.syveza_android_app.core.interactor.MixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.MixtapeDetailsInteractor;
import com.syveza.syveza_android_app.core.interactor.MixtapesInteractor;
import com.syveza.syveza_android_app.core.interactor.PopularInteractor;
import com.syveza.syveza_android_app.core.interactor.PopularMixtapesFilteredInteractor;
import com.syveza.syveza_android_app.core.interactor.PostMixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostTrackCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostVideoCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.RecordMixtapeViewInteractor;
import com.syveza.syveza_android_app.core.interactor.RecordVideoViewInteractor;
import com.syveza.syveza_android_app.core.interactor.ResetPasswordInteractor;
import com.syveza.syveza_android_app.core.interactor.SearchInteractor;
import com.syveza.syveza_android_app.core.interactor.SignInInteractor;
import com.syveza.syveza_android_app.core.interactor.SignUpInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleMixtapeInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor;
import com.syveza.syveza_android_app.core.interactor.SinglesInteractor;
import com.syveza.syveza_android_app.core.interactor.TrackCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.TrendingSongsInteractor;
import com.syveza.syveza_android_app.core.interactor.UnfollowArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.UserInteractor;
import com.syveza.syveza_android_app.core.interactor.UserInteractor_Factory;
import com.syveza.syveza_android_app.core.interactor.UserInteractor_MembersInjector;
import com.syveza.syveza_android_app.core.interactor.VideoCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.VideoDetailsInteractor;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;
import com.syveza.syveza_android_app.core.repository.RepositoryModule;
import com.syveza.syveza_android_app.core.repository.RepositoryModule_ProvidesMixtapeRepositoryFactory;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds_MembersInjector;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.auth.ForgotPasswordActivity;
import com.syveza.syveza_android_app.features.auth.ForgotPasswordActivity_MembersInjector;
import com.syveza.syveza_android_app.features.auth.SignInActivity;
import com.syveza.syveza_android_app.features.auth.SignInActivity_MembersInjector;
import com.syveza.syveza_android_app.features.auth.SignUpActivity;
import com.syveza.syveza_android_app.features.auth.SignUpActivity_MembersInjector;
import com.syveza.syveza_android_app.features.auto.SyvezaPlaybackService;
import com.syveza.syveza_android_app.features.auto.SyvezaPlaybackService_MembersInjector;
import com.syveza.syveza_android_app.features.auto.providers.AutoLibraryProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewMixtapesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewMixtapesProvider_MembersInjector;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewSinglesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoNewSinglesProvider_MembersInjector;
import com.syveza.syveza_android_app.features.auto.providers.AutoPopularMixtapesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoPopularMixtapesProvider_MembersInjector;
import com.syveza.syveza_android_app.features.auto.providers.AutoRecommendationsProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoRecommendationsProvider_MembersInjector;
import com.syveza.syveza_android_app.features.auto.providers.AutoTrendingSinglesProvider;
import com.syveza.syveza_android_app.features.auto.providers.AutoTrendingSinglesProvider_MembersInjector;
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider;
import com.syveza.syveza_android_app.features.comments.ReplyFragment;
import com.syveza.syveza_android_app.features.comments.ReplyFragment_MembersInjector;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment;
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.ChartsListFragment;
import com.syveza.syveza_android_app.features.explore.ChartsListFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.ExploreFragment;
import com.syveza.syveza_android_app.features.explore.ExploreFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesListFragment;
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesListFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.popular.PopularFragment;
import com.syveza.syveza_android_app.features.explore.popular.PopularFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.popular.SeeMorePopularMixtapesFragment;
import com.syveza.syveza_android_app.features.explore.popular.SeeMorePopularMixtapesFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.popular.SeeMoreTrendingSongsFragment;
import com.syveza.syveza_android_app.features.explore.popular.SeeMoreTrendingSongsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.singles.SinglesListFragment;
import com.syveza.syveza_android_app.features.explore.singles.SinglesListFragment_MembersInjector;
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeMoreInfoFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeMoreInfoFragment_MembersInjector;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsFragment;
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.playlists.PlaylistsFragment;
import com.syveza.syveza_android_app.features.playlists.PlaylistsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.search.SearchFragment;
import com.syveza.syveza_android_app.features.search.SearchFragment_MembersInjector;
import com.syveza.syveza_android_app.features.search.SeeMoreArtistsFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreArtistsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.search.SeeMoreMixtapesFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreMixtapesFragment_MembersInjector;
import com.syveza.syveza_android_app.features.search.SeeMoreSongsFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreSongsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.search.SeeMoreVideosFragment;
import com.syveza.syveza_android_app.features.search.SeeMoreVideosFragment_MembersInjector;
import com.syveza.syveza_android_app.features.settings.AccountSettingsFragment;
import com.syveza.syveza_android_app.features.settings.AccountSettingsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.settings.EditAttributeFragment;
import com.syveza.syveza_android_app.features.settings.EditAttributeFragment_MembersInjector;
import com.syveza.syveza_android_app.features.settings.SettingsFragment;
import com.syveza.syveza_android_app.features.settings.SettingsFragment_MembersInjector;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment;
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment_MembersInjector;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.fragments.CommentsFragment_MembersInjector;
import com.syveza.syveza_android_app.mylibrary.LibraryArtistsFragment;
import com.syveza.syveza_android_app.mylibrary.LibraryArtistsFragment_MembersInjector;
import com.syveza.syveza_android_app.mylibrary.LibraryFragment;
import com.syveza.syveza_android_app.mylibrary.LibraryFragment_MembersInjector;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;
import com.syveza.syveza_android_app.mylibrary.LibraryMixtapesFragment;
import com.syveza.syveza_android_app.mylibrary.LibraryMixtapesFragment_MembersInjector;
import com.syveza.syveza_android_app.mylibrary.LibrarySongsFragment;
import com.syveza.syveza_android_app.mylibrary.LibrarySongsFragment_MembersInjector;
import com.syveza.syveza_android_app.mylibrary.history.HistoryFragment;
import com.syveza.syveza_android_app.mylibrary.history.HistoryFragment_MembersInjector;
import com.syveza.syveza_android_app.player.AudioService;
import com.syveza.syveza_android_app.player.AudioService_MembersInjector;
import com.syveza.syveza_android_app.player.PlayerFragment;
import com.syveza.syveza_android_app.player.PlayerFragment_MembersInjector;
import com.syveza.syveza_android_app.ui.TutorialActivity;
import com.syveza.syveza_android_app.ui.TutorialActivity_MembersInjector;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build, because the constructor is private. Each instance owns
 * its own memoized providers, so two components built from the same modules would not share any
 * singletons. The view-level component made by plus reads these providers directly, so it sees the
 * same app-wide objects as this one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Every Provider field in this class is assigned once, in initialize, and wrapped with
  // DoubleCheck. Its get() creates the object on the first call and returns that same instance for
  // the component's lifetime. This connectivity manager reaches the Syveza HTTP client and every
  // screen that asks about the network, so all of them hold one object.
  private Provider<NetworkConnectivityManager> providesOnlineOfflineManagerProvider;

  // One Gson instance goes both into Retrofit and into the screens and services injected with Gson
  // directly. Whatever configuration DataModule gives it applies to response parsing and to those
  // callers alike.
  private Provider<Gson> provideGsonProvider;

  // Passed as the first constructor argument to every interactor built in this class, whether the
  // interactor is shared or rebuilt per request.
  private Provider<Scheduler> provideBackgroundSchedulerProvider;

  // Passed as the second scheduler argument of every interactor. Because both schedulers are
  // singletons, all interactors share the same two Scheduler objects.
  private Provider<Scheduler> provideForegroundSchedulerProvider;

  // Created from the shared Retrofit. It feeds the sign-in, sign-up, Firebase sign-in, password
  // reset, following-artists and user interactors.
  private Provider<AuthService> provideAuthServiceProvider;

  // The SyvezaApplication from ApplicationModule. It is also the input of the HTTP cache, so it
  // must be assigned before any network object is wired.
  private Provider<SyvezaApplication> provideApplicationProvider;

  // HTTP response cache built from the application. Only the base OkHttp client consumes it
  // directly.
  private Provider<Cache> provideHttpCacheProvider;

  // OkHttp client with the cache attached. It is never given to Retrofit itself; it only serves as
  // the input to the Syveza client.
  private Provider<OkHttpClient> provideBaseOkHttpClientProvider;

  // Preferences object handed to the Syveza HTTP client, UserInteractor and most screens. All of
  // them hold this same instance.
  private Provider<AppPrefs> providesAppPrefsProvider;

  // Client built from the base client, AppPrefs and the connectivity manager. It is the only
  // OkHttp client that Retrofit receives.
  private Provider<OkHttpClient> provideSyvezaHttpClientProvider;

  // A single Retrofit that combines Gson and the Syveza client. Every API service in this class is
  // created from it.
  private Provider<Retrofit> provideSyvezaRetrofitProvider;

  // Used by the single-track, popular, all-tracks, trending and explore interactors.
  private Provider<TracksService> provideTracksServiceProvider;

  // Unlike most interactors here, this one is a singleton. The playback service, player fragment,
  // video player and main activity therefore hold the same instance and share any state it keeps.
  private Provider<SingleTrackInteractor> provideSingleTrackInteractorProvider;

  // Consumed both by the mixtape repository and directly by the interactor that records mixtape
  // views.
  private Provider<MixtapesService> provideMixtapesServiceProvider;

  // One repository shared by every mixtape interactor: popular, filtered popular, charts, details,
  // single mixtape, explore and the shared MixtapesInteractor.
  private Provider<MixtapesRepository> providesMixtapeRepositoryProvider;

  // Singleton, so MixtapesListFragment and AutoNewMixtapesProvider work with the same interactor
  // object.
  private Provider<MixtapesInteractor> providesMixtapeInteractorProvider;

  // Consumed only by SinglesInteractor, which is rebuilt on each request.
  private Provider<SinglesService> provideSinglesServiceProvider;

  // Has no dependencies in this class and is injected only into MainActivity.
  private Provider<AppContainer> provideAppContainerProvider;

  // Singleton consumed only by SignInActivity. Each new SignInActivity receives the same
  // interactor as the previous one.
  private Provider<SignInInteractor> provideSignInInteractorProvider;

  // Shared by the four comment interactors for mixtapes and tracks.
  private Provider<CommentsService> provideCommentsServiceProvider;

  // Used by the video details, video comments, post-video-comment and record-view interactors.
  private Provider<VideosService> provideVideosServiceProvider;

  // Consumed only by ExploreInteractor.
  private Provider<AdvertisementService> provideAdvertisementsServiceProvider;

  // The Android ConnectivityManager, distinct from the app's NetworkConnectivityManager.
  // LibraryFragment is the only consumer.
  private Provider<ConnectivityManager> providesConnectivityManagerProvider;

  // Feeds the shared LocationsInteractor and nothing else.
  private Provider<LocationService> provideLocationServiceProvider;

  // Singleton injected only into EditAttributeFragment.
  private Provider<LocationsInteractor> provideLocationsInteractorProvider;

  // Feeds the shared SearchInteractor and nothing else.
  private Provider<SearchService> provideSearchServiceProvider;

  // Singleton, so every SearchFragment instance talks to one interactor.
  private Provider<SearchInteractor> provideSearchInteractorProvider;

  // Used by the single-artist interactor and by the freshly built follow and unfollow interactors.
  private Provider<ArtistsService> provideArtistsServiceProvider;

  // Singleton shared by ArtistDetailsFragment and VideoPlayerFragment.
  private Provider<SingleArtistInteractor> provideSingleArtistInteractorProvider;

  // Only Builder.build calls this. By that point every module field on the builder is non-null,
  // which initialize relies on when it reads them.
  private DaggerApplicationComponent(Builder builder) {
    // All providers are wired here, before the instance is returned. As a result, no inject or
    // plus call can see an unassigned provider field.
    initialize(builder);
  }

  // Typical use is builder().applicationModule(m).build(); the other five modules fall back to
  // default instances.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new interactor on each call from the two shared schedulers and the shared repository.
  // The Auto popular-mixtapes provider and the see-more popular screen therefore each get their
  // own object.
  private PopularMixtapesFilteredInteractor getPopularMixtapesFilteredInteractor() {
    return new PopularMixtapesFilteredInteractor(
        provideBackgroundSchedulerProvider.get(),
        provideForegroundSchedulerProvider.get(),
        providesMixtapeRepositoryProvider.get());
  }

  // Returns a fresh SinglesInteractor on every call. It sits on the outer class so that the outer
  // and view-level injections of AutoNewSinglesProvider, and SinglesListFragment, can all reach
  // it.
  private SinglesInteractor getSinglesInteractor() {
    return new SinglesInteractor(
        provideBackgroundSchedulerProvider.get(),
        provideForegroundSchedulerProvider.get(),
        provideSinglesServiceProvider.get());
  }

  // Returns a fresh interactor on every call. It is reached by both Auto trending-singles
  // injections and by SeeMoreTrendingSongsFragment, so none of them share one.
  private TrendingSongsInteractor getTrendingSongsInteractor() {
    return new TrendingSongsInteractor(
        provideBackgroundSchedulerProvider.get(),
        provideForegroundSchedulerProvider.get(),
        provideTracksServiceProvider.get());
  }

  // Works in two steps. UserInteractor_Factory calls the constructor with the schedulers, auth
  // service and application, and then injectUserInteractor sets its AppPrefs field. Any other way
  // of creating a UserInteractor must run both steps, or that field stays unset.
  private UserInteractor getUserInteractor() {
    return injectUserInteractor(
        UserInteractor_Factory.newUserInteractor(
            provideBackgroundSchedulerProvider.get(),
            provideForegroundSchedulerProvider.get(),
            provideAuthServiceProvider.get(),
            provideApplicationProvider.get()));
  }

  // The order of assignments matters. Each factory receives the provider fields as they are when
  // its line runs, so a provider must be assigned before any line that passes it on. For example,
  // the cache line needs the application provider from the line above it, and the Retrofit line
  // needs both Gson and the Syveza client. Moving a line above its inputs would hand a null
  // Provider to the factory.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned early because the Syveza HTTP client line further down takes it as an input.
    this.providesOnlineOfflineManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesOnlineOfflineManagerFactory.create(builder.applicationModule));
    this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));
    this.provideBackgroundSchedulerProvider = DoubleCheck.provider(InteractorModule_ProvideBackgroundSchedulerFactory.create(builder.interactorModule));
    this.provideForegroundSchedulerProvider = DoubleCheck.provider(InteractorModule_ProvideForegroundSchedulerFactory.create(builder.interactorModule));
    // The application must be ready before the cache on the next line, which is built from it.
    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    this.provideHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheFactory.create(builder.dataModule, provideApplicationProvider));
    // The base client wraps the cache, so this line depends on the one above it and must stay
    // below it.
    this.provideBaseOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideBaseOkHttpClientFactory.create(builder.dataModule, provideHttpCacheProvider));
    // AppPrefs is set here so that it is ready for the Syveza client on the next line.
    this.providesAppPrefsProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppPrefsFactory.create(builder.applicationModule));
    // Combines three earlier providers, and all three must already be assigned. Each keeps its own
    // singleton, so AppPrefs and the connectivity manager here are the same objects the screens
    // receive.
    this.provideSyvezaHttpClientProvider = DoubleCheck.provider(DataModule_ProvideSyvezaHttpClientFactory.create(builder.dataModule, provideBaseOkHttpClientProvider, providesAppPrefsProvider, providesOnlineOfflineManagerProvider));
    // The first get() on any API service resolves this chain once. Retrofit pulls the Syveza
    // client, which pulls the base client, which pulls the cache, which pulls the application.
    // Later calls reuse each cached object.
    this.provideSyvezaRetrofitProvider = DoubleCheck.provider(DataModule_ProvideSyvezaRetrofitFactory.create(builder.dataModule, provideGsonProvider, provideSyvezaHttpClientProvider));
    // Every ApiModule service from here down is created from the same Retrofit provider, so all of
    // them share one client and one Gson.
    this.provideTracksServiceProvider = DoubleCheck.provider(ApiModule_ProvideTracksServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // A shared interactor wired from the two schedulers and the tracks service assigned just above
    // it.
    this.provideSingleTrackInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSingleTrackInteractorFactory.create(builder.interactorModule, provideBackgroundSchedulerProvider, provideForegroundSchedulerProvider, provideTracksServiceProvider));
    this.provideMixtapesServiceProvider = DoubleCheck.provider(ApiModule_ProvideMixtapesServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // The repository depends on the mixtapes service from the previous line. Every mixtape
    // interactor built later reads through this single repository.
    this.providesMixtapeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesMixtapeRepositoryFactory.create(builder.repositoryModule, provideMixtapesServiceProvider));
    // The auth service is assigned here, below its field's position, yet still before the sign-in
    // interactor line that consumes it.
    this.provideAuthServiceProvider = DoubleCheck.provider(ApiModule_ProvideAuthServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // The shared MixtapesInteractor goes through the repository rather than the raw mixtapes
    // service.
    this.providesMixtapeInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidesMixtapeInteractorFactory.create(builder.interactorModule, provideBackgroundSchedulerProvider, provideForegroundSchedulerProvider, providesMixtapeRepositoryProvider));
    this.provideSinglesServiceProvider = DoubleCheck.provider(ApiModule_ProvideSinglesServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // Needs only its module, so its position in this sequence is free.
    this.provideAppContainerProvider = DoubleCheck.provider(AppContainerModule_ProvideAppContainerFactory.create(builder.appContainerModule));
    // The only provider-backed interactor that also takes the application, so both the auth
    // service and the application provider must already be set.
    this.provideSignInInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSignInInteractorFactory.create(builder.interactorModule, provideBackgroundSchedulerProvider, provideForegroundSchedulerProvider, provideAuthServiceProvider, provideApplicationProvider));
    this.provideCommentsServiceProvider = DoubleCheck.provider(ApiModule_ProvideCommentsServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    this.provideVideosServiceProvider = DoubleCheck.provider(ApiModule_ProvideVideosServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    this.provideAdvertisementsServiceProvider = DoubleCheck.provider(ApiModule_ProvideAdvertisementsServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // Built from the module alone. It is unrelated to the app's own connectivity manager wired at
    // the top of this method.
    this.providesConnectivityManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesConnectivityManagerFactory.create(builder.applicationModule));
    this.provideLocationServiceProvider = DoubleCheck.provider(ApiModule_ProvideLocationServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // The location service is assigned on the line directly above, as this interactor requires.
    this.provideLocationsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideLocationsInteractorFactory.create(builder.interactorModule, provideBackgroundSchedulerProvider, provideForegroundSchedulerProvider, provideLocationServiceProvider));
    this.provideSearchServiceProvider = DoubleCheck.provider(ApiModule_ProvideSearchServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // Same pattern: the service is set first and the shared interactor second.
    this.provideSearchInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSearchInteractorFactory.create(builder.interactorModule, provideBackgroundSchedulerProvider, provideForegroundSchedulerProvider, provideSearchServiceProvider));
    this.provideArtistsServiceProvider = DoubleCheck.provider(ApiModule_ProvideArtistsServiceFactory.create(builder.apiModule, provideSyvezaRetrofitProvider));
    // The artists service from the line above is also read later, on demand, by the freshly built
    // follow and unfollow interactors.
    this.provideSingleArtistInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSingleArtistInteractorFactory.create(builder.interactorModule, provideBackgroundSchedulerProvider, provideForegroundSchedulerProvider, provideArtistsServiceProvider));
  }

  // Fills the only injected member of AudioService. The instance is returned to allow chaining,
  // although inject ignores it.
  @CanIgnoreReturnValue
  private AudioService injectAudioService(AudioService instance) {
    // The same singleton that the Syveza HTTP client uses, so the service and the network layer
    // see one connectivity state.
    AudioService_MembersInjector.injectNetworkConnectivityManager(instance, providesOnlineOfflineManagerProvider.get());
    return instance;
  }

  // The playback service receives Gson and the shared SingleTrackInteractor, the same one held by
  // the player screens.
  @CanIgnoreReturnValue
  private SyvezaPlaybackService injectSyvezaPlaybackService(SyvezaPlaybackService instance) {
    SyvezaPlaybackService_MembersInjector.injectGson(instance, provideGsonProvider.get());
    SyvezaPlaybackService_MembersInjector.injectSingleTrackInteractor(instance, provideSingleTrackInteractorProvider.get());
    return instance;
  }

  // Each injection builds a new filtered-popular interactor, so two provider instances never share
  // one.
  @CanIgnoreReturnValue
  private AutoPopularMixtapesProvider injectAutoPopularMixtapesProvider(
      AutoPopularMixtapesProvider instance) {
    AutoPopularMixtapesProvider_MembersInjector.injectPopularMixtapesInteractor(instance, getPopularMixtapesFilteredInteractor());
    return instance;
  }

  // The provider receives a UserInteractor whose AppPrefs field is already set, because
  // getUserInteractor performs both steps.
  @CanIgnoreReturnValue
  private AutoRecommendationsProvider injectAutoRecommendationsProvider(
      AutoRecommendationsProvider instance) {
    AutoRecommendationsProvider_MembersInjector.injectUserInteractor(instance, getUserInteractor());
    return instance;
  }

  // Injects the singleton MixtapesInteractor, which is shared with MixtapesListFragment.
  @CanIgnoreReturnValue
  private AutoNewMixtapesProvider injectAutoNewMixtapesProvider(AutoNewMixtapesProvider instance) {
    AutoNewMixtapesProvider_MembersInjector.injectMixtapesInteractor(instance, providesMixtapeInteractorProvider.get());
    return instance;
  }

  // Gets a fresh trending interactor for each injected provider.
  @CanIgnoreReturnValue
  private AutoTrendingSinglesProvider injectAutoTrendingSinglesProvider(
      AutoTrendingSinglesProvider instance) {
    AutoTrendingSinglesProvider_MembersInjector.injectTrendingSongsInteractor(instance, getTrendingSongsInteractor());
    return instance;
  }

  // Gets a fresh singles interactor for each injected provider.
  @CanIgnoreReturnValue
  private AutoNewSinglesProvider injectAutoNewSinglesProvider(AutoNewSinglesProvider instance) {
    AutoNewSinglesProvider_MembersInjector.injectSinglesInteractor(instance, getSinglesInteractor());
    return instance;
  }

  // Performs member injection only; the constructor arguments are supplied by the factory call in
  // getUserInteractor. Running this more than once would simply set the same AppPrefs singleton
  // again.
  @CanIgnoreReturnValue
  private UserInteractor injectUserInteractor(UserInteractor instance) {
    UserInteractor_MembersInjector.injectAppPrefs(instance, providesAppPrefsProvider.get());
    return instance;
  }

  // These outer-level inject methods let services and media providers be filled without creating a
  // ViewModule. The view-level component repeats the same wiring against these same providers, so
  // either path gives equal results.
  @Override
  public void inject(AudioService audioService) {
    injectAudioService(audioService);
  }

  @Override
  public void inject(SyvezaPlaybackService syvezaPlaybackService) {
    injectSyvezaPlaybackService(syvezaPlaybackService);
  }

  // Overloads are chosen from the argument's static type. A provider held as its own concrete
  // class lands here, not in the MusicProvider overload.
  @Override
  public void inject(
      AutoPopularMixtapesProvider musicProvider) {
    injectAutoPopularMixtapesProvider(musicProvider);
  }

  @Override
  public void inject(
      AutoRecommendationsProvider musicProvider) {
    injectAutoRecommendationsProvider(musicProvider);
  }

  // Nothing is set here. Accepting the type still lets AutoLibraryProvider call inject in the same
  // way as its sibling providers.
  @Override
  public void inject(
      AutoLibraryProvider musicProvider) {
    // No members to inject.
  }

  @Override
  public void inject(
      AutoNewMixtapesProvider musicProvider) {
    injectAutoNewMixtapesProvider(musicProvider);
  }

  @Override
  public void inject(
      AutoTrendingSinglesProvider musicProvider) {
    injectAutoTrendingSinglesProvider(musicProvider);
  }

  @Override
  public void inject(AutoNewSinglesProvider musicProvider) {
    injectAutoNewSinglesProvider(musicProvider);
  }

  // Java picks an inject overload at compile time. A subclass passed through a MusicProvider-typed
  // reference lands here and gets nothing, so its own fields are filled only when the call site
  // uses the concrete type.
  @Override
  public void inject(MusicProvider musicProvider) {
    // No members to inject.
  }

  // Each call creates a new view-level component with its own NavigationHelper, LibraryHelper,
  // Downloader, StringHelper and ShareHelper singletons. App-wide objects still come from this
  // outer instance. Screens injected through separate plus calls therefore do not share those
  // helpers.
  @Override
  public ViewComponent plus(ViewModule viewModule) {
    return new ViewComponentImpl(viewModule);
  }

  // An inner, non-static class, so it keeps a reference to the enclosing component. Its
  // unqualified field names, such as provideAppContainerProvider, resolve to the outer fields.
  private final class ViewComponentImpl implements ViewComponent {
    /**
     * Scoped to this view component: one NavigationHelper per plus call, shared by every screen
     * injected through it.
     */
    private Provider<NavigationHelper> providesNavigationHelperProvider;

    /**
     * One LibraryHelper per view component. It is also the input to the Downloader below, so
     * screens and the Downloader work with the same helper.
     */
    private Provider<LibraryHelper> providesLibraryHelperProvider;

    /**
     * Built from this component's LibraryHelper provider, which must therefore be assigned first
     * in initialize.
     */
    private Provider<Downloader> providesDownloaderProvider;

    /**
     * Shared by the mixtapes list, popular, see-more-popular and see-more-mixtapes screens of this
     * view component.
     */
    private Provider<StringHelper> providesStringHelperProvider;

    /**
     * Shared by the details, player, library, playlist and video screens of this view component.
     */
    private Provider<ShareHelper> provideShareHelperProvider;

    private ViewModule viewModule;

    /**
     * Reached only through plus, so every view component is tied to exactly one outer component.
     */
    private ViewComponentImpl(ViewModule viewModuleParam) {
      initialize(viewModuleParam);
    }

    /**
     * Fresh per call, using the tracks service; only MainActivity receives it.
     */
    private AllTracksInteractor getAllTracksInteractor() {
      return new AllTracksInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideTracksServiceProvider.get());
    }

    /**
     * Combines the auth service with the application. It is rebuilt for each MainActivity
     * injection.
     */
    private FirebaseSignInInteractor getFirebaseSignInInteractor() {
      return new FirebaseSignInInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideAuthServiceProvider.get(),
          DaggerApplicationComponent.this.provideApplicationProvider.get());
    }

    /**
     * Fresh per call and backed by the auth service. Only MainActivity receives it.
     */
    private GetFollowingArtistsInteractor getGetFollowingArtistsInteractor() {
      return new GetFollowingArtistsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideAuthServiceProvider.get());
    }

    /**
     * Takes the shared repository and the tracks service. Each PopularFragment gets its own
     * instance.
     */
    private PopularInteractor getPopularInteractor() {
      return new PopularInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.providesMixtapeRepositoryProvider.get(),
          DaggerApplicationComponent.this.provideTracksServiceProvider.get());
    }

    /**
     * Fresh per call over the shared repository, for ChartsListFragment.
     */
    private ChartsInteractor getChartsInteractor() {
      return new ChartsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.providesMixtapeRepositoryProvider.get());
    }

    /**
     * Takes only the two schedulers and no service or application, so building it never triggers
     * the Retrofit chain.
     */
    private LibraryMixtapesInteractor getLibraryMixtapesInteractor() {
      return new LibraryMixtapesInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get());
    }

    /**
     * Also scheduler-only. LibrarySongsFragment and SelectTracksFragment each receive a separate
     * instance.
     */
    private LibrarySongsInteractor getLibrarySongsInteractor() {
      return new LibrarySongsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get());
    }

    /**
     * Takes both the repository and the application, and is rebuilt for each
     * MixtapeDetailsFragment injection.
     */
    private MixtapeDetailsInteractor getMixtapeDetailsInteractor() {
      return new MixtapeDetailsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.providesMixtapeRepositoryProvider.get(),
          DaggerApplicationComponent.this.provideApplicationProvider.get());
    }

    /**
     * Talks to the mixtapes service directly instead of going through the repository.
     */
    private RecordMixtapeViewInteractor getRecordMixtapeViewInteractor() {
      return new RecordMixtapeViewInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideMixtapesServiceProvider.get());
    }

    /**
     * Uses the application and no API service, so it builds without touching the network chain.
     */
    private LocalPlaylistsInteractor getLocalPlaylistsInteractor() {
      return new LocalPlaylistsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideApplicationProvider.get());
    }

    /**
     * The four comment interactors that follow all share the comments service. Each call returns a
     * new object, so two fragments never share one.
     */
    private MixtapeCommentsInteractor getMixtapeCommentsInteractor() {
      return new MixtapeCommentsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideCommentsServiceProvider.get());
    }

    /**
     * Fresh per call; only CommentsFragment receives it.
     */
    private TrackCommentsInteractor getTrackCommentsInteractor() {
      return new TrackCommentsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideCommentsServiceProvider.get());
    }

    /**
     * Reached by both CommentsFragment and ReplyFragment, each getting a separate instance.
     */
    private PostMixtapeCommentsInteractor getPostMixtapeCommentsInteractor() {
      return new PostMixtapeCommentsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideCommentsServiceProvider.get());
    }

    /**
     * Reached by CommentsFragment and ReplyFragment, with a new object for each.
     */
    private PostTrackCommentsInteractor getPostTrackCommentsInteractor() {
      return new PostTrackCommentsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideCommentsServiceProvider.get());
    }

    /**
     * Fresh per call over the shared repository. It is used by the upcoming-details, video player
     * and more-info screens.
     */
    private SingleMixtapeInteractor getSingleMixtapeInteractor() {
      return new SingleMixtapeInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.providesMixtapeRepositoryProvider.get());
    }

    /**
     * The four video interactors that follow all take the videos service. VideoPlayerFragment
     * receives one of each.
     */
    private VideoDetailsInteractor getVideoDetailsInteractor() {
      return new VideoDetailsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideVideosServiceProvider.get());
    }

    /**
     * Fresh per call, for VideoPlayerFragment.
     */
    private VideoCommentsInteractor getVideoCommentsInteractor() {
      return new VideoCommentsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideVideosServiceProvider.get());
    }

    /**
     * Reached by both VideoPlayerFragment and ReplyFragment.
     */
    private PostVideoCommentsInteractor getPostVideoCommentsInteractor() {
      return new PostVideoCommentsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideVideosServiceProvider.get());
    }

    /**
     * Fresh per call, for VideoPlayerFragment.
     */
    private RecordVideoViewInteractor getRecordVideoViewInteractor() {
      return new RecordVideoViewInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideVideosServiceProvider.get());
    }

    /**
     * New per call, so ArtistDetailsFragment and VideoPlayerFragment each hold their own follow
     * interactor.
     */
    private FollowArtistInteractor getFollowArtistInteractor() {
      return new FollowArtistInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideArtistsServiceProvider.get());
    }

    /**
     * New per call; it mirrors the follow interactor above.
     */
    private UnfollowArtistInteractor getUnfollowArtistInteractor() {
      return new UnfollowArtistInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideArtistsServiceProvider.get());
    }

    /**
     * Takes the most constructor arguments of any interactor here: two schedulers, the ads
     * service, the repository and the tracks service.
     */
    private ExploreInteractor getExploreInteractor() {
      return new ExploreInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideAdvertisementsServiceProvider.get(),
          DaggerApplicationComponent.this.providesMixtapeRepositoryProvider.get(),
          DaggerApplicationComponent.this.provideTracksServiceProvider.get());
    }

    /**
     * Uses the application and no API service, for PlaylistDetailsFragment.
     */
    private LocalPlaylistSongsInteractor getLocalPlaylistSongsInteractor() {
      return new LocalPlaylistSongsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideApplicationProvider.get());
    }

    /**
     * Scheduler-only, like the library mixtapes and songs interactors.
     */
    private LocalArtistsInteractor getLocalArtistsInteractor() {
      return new LocalArtistsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get());
    }

    /**
     * Same inputs as the Firebase sign-in interactor. Unlike the sign-in interactor, it is rebuilt
     * for each SignUpActivity.
     */
    private SignUpInteractor getSignUpInteractor() {
      return new SignUpInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideAuthServiceProvider.get(),
          DaggerApplicationComponent.this.provideApplicationProvider.get());
    }

    /**
     * Backed by the auth service and fresh for each ForgotPasswordActivity.
     */
    private ResetPasswordInteractor getResetPasswordInteractor() {
      return new ResetPasswordInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideAuthServiceProvider.get());
    }

    /**
     * Uses only the schedulers and the application, for SettingsFragment.
     */
    private MissingSongsInteractor getMissingSongsInteractor() {
      return new MissingSongsInteractor(
          DaggerApplicationComponent.this.provideBackgroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideForegroundSchedulerProvider.get(),
          DaggerApplicationComponent.this.provideApplicationProvider.get());
    }

    /**
     * Assigns the helpers so that each one's inputs exist before it is wrapped. The Downloader
     * line must come after the LibraryHelper line that feeds it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ViewModule viewModuleParam) {
      // Rejects a null ViewModule with a NullPointerException before any helper is wired.
      this.viewModule = Preconditions.checkNotNull(viewModuleParam);
      this.providesNavigationHelperProvider = DoubleCheck.provider(ViewModule_ProvidesNavigationHelperFactory.create(viewModuleParam));
      this.providesLibraryHelperProvider = DoubleCheck.provider(ViewModule_ProvidesLibraryHelperFactory.create(viewModuleParam));
      // Receives the LibraryHelper provider, not an instance. The Downloader's LibraryHelper is
      // therefore created on demand and is the same object that screens of this component receive.
      this.providesDownloaderProvider = DoubleCheck.provider(ViewModule_ProvidesDownloaderFactory.create(viewModuleParam, providesLibraryHelperProvider));
      this.providesStringHelperProvider = DoubleCheck.provider(ViewModule_ProvidesStringHelperFactory.create(viewModuleParam));
      this.provideShareHelperProvider = DoubleCheck.provider(ViewModule_ProvideShareHelperFactory.create(viewModuleParam));
    }

    /**
     * MainActivity receives the most members. Four interactors are fresh (Firebase sign-in,
     * following artists, all tracks and user). AppContainer, SingleTrackInteractor, Gson and
     * AppPrefs are outer singletons, and NavigationHelper and Downloader are this component's
     * singletons.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAppContainer(instance, provideAppContainerProvider.get());
      MainActivity_MembersInjector.injectFirebaseSignInInteractor(instance, getFirebaseSignInInteractor());
      MainActivity_MembersInjector.injectGetFollowingArtistsInteractor(instance, getGetFollowingArtistsInteractor());
      MainActivity_MembersInjector.injectAllTracksInteractor(instance, getAllTracksInteractor());
      MainActivity_MembersInjector.injectSingleTrackInteractor(instance, DaggerApplicationComponent.this.provideSingleTrackInteractorProvider.get());
      MainActivity_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      MainActivity_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      MainActivity_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      MainActivity_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      // Built through getUserInteractor, so the activity's UserInteractor already has its AppPrefs
      // set.
      MainActivity_MembersInjector.injectUserInteractor(instance, getUserInteractor());
      return instance;
    }

    /**
     * The tutorial screen needs only the shared preferences.
     */
    @CanIgnoreReturnValue
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      TutorialActivity_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * The sign-in screen receives the app-wide SignInInteractor singleton, plus the shared Gson,
     * AppPrefs and connectivity manager.
     */
    @CanIgnoreReturnValue
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      SignInActivity_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      SignInActivity_MembersInjector.injectSignInInteractor(instance, DaggerApplicationComponent.this.provideSignInInteractorProvider.get());
      SignInActivity_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SignInActivity_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * The SignUpInteractor here is new for each injection, unlike the sign-in screen's shared
     * interactor.
     */
    @CanIgnoreReturnValue
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectSignUpInteractor(instance, getSignUpInteractor());
      SignUpActivity_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      SignUpActivity_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SignUpActivity_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * Gets a fresh password-reset interactor along with the shared connectivity manager and Gson.
     */
    @CanIgnoreReturnValue
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectResetPasswordInteractor(instance, getResetPasswordInteractor());
      ForgotPasswordActivity_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      ForgotPasswordActivity_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      return instance;
    }

    /**
     * The only screen besides AutoNewMixtapesProvider to get the singleton MixtapesInteractor, so
     * both see any state it keeps.
     */
    @CanIgnoreReturnValue
    private MixtapesListFragment injectMixtapesListFragment(MixtapesListFragment instance) {
      MixtapesListFragment_MembersInjector.injectMixtapesInteractor(instance, DaggerApplicationComponent.this.providesMixtapeInteractorProvider.get());
      MixtapesListFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      MixtapesListFragment_MembersInjector.injectStringHelper(instance, providesStringHelperProvider.get());
      MixtapesListFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * Combines two fresh mixtape interactors with all four view-scoped helpers it needs and three
     * outer singletons.
     */
    @CanIgnoreReturnValue
    private MixtapeDetailsFragment injectMixtapeDetailsFragment(MixtapeDetailsFragment instance) {
      MixtapeDetailsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      MixtapeDetailsFragment_MembersInjector.injectMixtapeDetailsInteractor(instance, getMixtapeDetailsInteractor());
      MixtapeDetailsFragment_MembersInjector.injectRecordMixtapeViewInteractor(instance, getRecordMixtapeViewInteractor());
      MixtapeDetailsFragment_MembersInjector.injectLibraryHelper(instance, providesLibraryHelperProvider.get());
      MixtapeDetailsFragment_MembersInjector.injectShareHelper(instance, provideShareHelperProvider.get());
      MixtapeDetailsFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      MixtapeDetailsFragment_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      MixtapeDetailsFragment_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * The player shares its SingleTrackInteractor with MainActivity, the video player and the
     * playback service.
     */
    @CanIgnoreReturnValue
    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      PlayerFragment_MembersInjector.injectSingleTrackInteractor(instance, DaggerApplicationComponent.this.provideSingleTrackInteractorProvider.get());
      PlayerFragment_MembersInjector.injectShareHelper(instance, provideShareHelperProvider.get());
      PlayerFragment_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      PlayerFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      PlayerFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      PlayerFragment_MembersInjector.injectLibraryHelper(instance, providesLibraryHelperProvider.get());
      PlayerFragment_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      PlayerFragment_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * All four interactors are new objects, so each CommentsFragment reads and posts through its
     * own set.
     */
    @CanIgnoreReturnValue
    private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
      CommentsFragment_MembersInjector.injectMixtapeCommentsInteractor(instance, getMixtapeCommentsInteractor());
      CommentsFragment_MembersInjector.injectTrackCommentsInteractor(instance, getTrackCommentsInteractor());
      CommentsFragment_MembersInjector.injectPostMixtapeCommentsInteractor(instance, getPostMixtapeCommentsInteractor());
      CommentsFragment_MembersInjector.injectPostTrackCommentsInteractor(instance, getPostTrackCommentsInteractor());
      return instance;
    }

    /**
     * Receives the posting interactors for all three content kinds (mixtapes, tracks and videos),
     * but none of the reading ones.
     */
    @CanIgnoreReturnValue
    private ReplyFragment injectReplyFragment(ReplyFragment instance) {
      ReplyFragment_MembersInjector.injectPostMixtapeCommentsInteractor(instance, getPostMixtapeCommentsInteractor());
      ReplyFragment_MembersInjector.injectPostTrackCommentsInteractor(instance, getPostTrackCommentsInteractor());
      ReplyFragment_MembersInjector.injectPostVideoCommentsInteractor(instance, getPostVideoCommentsInteractor());
      return instance;
    }

    /**
     * The only screen given the Android ConnectivityManager instead of the app's
     * NetworkConnectivityManager.
     */
    @CanIgnoreReturnValue
    private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
      LibraryFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      LibraryFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      LibraryFragment_MembersInjector.injectConnectivityManager(instance, DaggerApplicationComponent.this.providesConnectivityManagerProvider.get());
      return instance;
    }

    /**
     * The superclass field is set first: FragmentWithNativeAds gets its AppPrefs, and then the
     * subclass's own fields follow.
     */
    @CanIgnoreReturnValue
    private LibraryMixtapesFragment injectLibraryMixtapesFragment(LibraryMixtapesFragment instance) {
      FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      LibraryMixtapesFragment_MembersInjector.injectShareHelper(instance, provideShareHelperProvider.get());
      LibraryMixtapesFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      LibraryMixtapesFragment_MembersInjector.injectLibraryMixtapesInteractor(instance, getLibraryMixtapesInteractor());
      LibraryMixtapesFragment_MembersInjector.injectLibraryHelper(instance, providesLibraryHelperProvider.get());
      // AppPrefs is set again, this time on the subclass's own field. Since it is a singleton,
      // both fields hold the same object.
      LibraryMixtapesFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      LibraryMixtapesFragment_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      return instance;
    }

    /**
     * Follows the same base-then-subclass pattern as the library mixtapes screen, and AppPrefs is
     * set twice to one shared instance.
     */
    @CanIgnoreReturnValue
    private LibrarySongsFragment injectLibrarySongsFragment(LibrarySongsFragment instance) {
      FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      LibrarySongsFragment_MembersInjector.injectShareHelper(instance, provideShareHelperProvider.get());
      LibrarySongsFragment_MembersInjector.injectLibrarySongsInteractor(instance, getLibrarySongsInteractor());
      LibrarySongsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      LibrarySongsFragment_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      LibrarySongsFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      LibrarySongsFragment_MembersInjector.injectLibraryHelper(instance, providesLibraryHelperProvider.get());
      return instance;
    }

    /**
     * Gets a fresh SingleMixtapeInteractor along with the shared preferences and navigation.
     */
    @CanIgnoreReturnValue
    private UpcomingMixtapeDetailsFragment injectUpcomingMixtapeDetailsFragment(
        UpcomingMixtapeDetailsFragment instance) {
      UpcomingMixtapeDetailsFragment_MembersInjector.injectSingleMixtapeInteractor(instance, getSingleMixtapeInteractor());
      UpcomingMixtapeDetailsFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      UpcomingMixtapeDetailsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Reaches the outer getSinglesInteractor, so each screen gets a new interactor.
     */
    @CanIgnoreReturnValue
    private SinglesListFragment injectSinglesListFragment(SinglesListFragment instance) {
      SinglesListFragment_MembersInjector.injectSinglesInteractor(instance, getSinglesInteractor());
      SinglesListFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      SinglesListFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Only the shared preferences are injected.
     */
    @CanIgnoreReturnValue
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * FragmentWithNativeAds and the subclass both receive the same AppPrefs. The local-artists
     * interactor is fresh and scheduler-only.
     */
    @CanIgnoreReturnValue
    private LibraryArtistsFragment injectLibraryArtistsFragment(LibraryArtistsFragment instance) {
      FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      LibraryArtistsFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      LibraryArtistsFragment_MembersInjector.injectLocalArtistsInteractor(instance, getLocalArtistsInteractor());
      LibraryArtistsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * The popular screen gets a new PopularInteractor backed by the shared repository and tracks
     * service.
     */
    @CanIgnoreReturnValue
    private PopularFragment injectPopularFragment(PopularFragment instance) {
      PopularFragment_MembersInjector.injectPopularInteractor(instance, getPopularInteractor());
      PopularFragment_MembersInjector.injectStringHelper(instance, providesStringHelperProvider.get());
      PopularFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      PopularFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * Uses the outer getPopularMixtapesFilteredInteractor, so it does not share an interactor with
     * the Auto popular provider.
     */
    @CanIgnoreReturnValue
    private SeeMorePopularMixtapesFragment injectSeeMorePopularMixtapesFragment(
        SeeMorePopularMixtapesFragment instance) {
      SeeMorePopularMixtapesFragment_MembersInjector.injectPopularMixtapesInteractor(instance, getPopularMixtapesFilteredInteractor());
      SeeMorePopularMixtapesFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      SeeMorePopularMixtapesFragment_MembersInjector.injectStringHelper(instance, providesStringHelperProvider.get());
      return instance;
    }

    /**
     * Gets a fresh ExploreInteractor, the one that also carries the ads service.
     */
    @CanIgnoreReturnValue
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      ExploreFragment_MembersInjector.injectExploreInteractor(instance, getExploreInteractor());
      ExploreFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * Another base-then-subclass injection: FragmentWithNativeAds' AppPrefs first, then the charts
     * screen's own members.
     */
    @CanIgnoreReturnValue
    private ChartsListFragment injectChartsListFragment(ChartsListFragment instance) {
      FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      ChartsListFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      ChartsListFragment_MembersInjector.injectChartsInteractor(instance, getChartsInteractor());
      ChartsListFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * Used when the call site's static type is FragmentWithNativeAds. Only the base field is set,
     * and any subclass fields stay untouched.
     */
    @CanIgnoreReturnValue
    private FragmentWithNativeAds injectFragmentWithNativeAds(FragmentWithNativeAds instance) {
      FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * The account settings screen gets a UserInteractor that is fully built, with AppPrefs already
     * set.
     */
    @CanIgnoreReturnValue
    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      AccountSettingsFragment_MembersInjector.injectUserInteractor(instance, getUserInteractor());
      AccountSettingsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      AccountSettingsFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * Combines the view-scoped Downloader with a fresh MissingSongsInteractor.
     */
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      SettingsFragment_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      SettingsFragment_MembersInjector.injectMissingSongsInteractor(instance, getMissingSongsInteractor());
      SettingsFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * The only consumer of the singleton LocationsInteractor. It also gets a fresh UserInteractor
     * and the shared Gson.
     */
    @CanIgnoreReturnValue
    private EditAttributeFragment injectEditAttributeFragment(EditAttributeFragment instance) {
      EditAttributeFragment_MembersInjector.injectUserInteractor(instance, getUserInteractor());
      EditAttributeFragment_MembersInjector.injectLocationsInteractor(instance, DaggerApplicationComponent.this.provideLocationsInteractorProvider.get());
      EditAttributeFragment_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      return instance;
    }

    /**
     * Mirrors the outer method. Both read the outer provider, so injection through either
     * component yields the same NetworkConnectivityManager.
     */
    @CanIgnoreReturnValue
    private AudioService injectAudioService(AudioService instance) {
      AudioService_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors the outer playback-service wiring, reaching the same Gson and SingleTrackInteractor
     * singletons.
     */
    @CanIgnoreReturnValue
    private SyvezaPlaybackService injectSyvezaPlaybackService(
        SyvezaPlaybackService instance) {
      SyvezaPlaybackService_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SyvezaPlaybackService_MembersInjector.injectSingleTrackInteractor(instance, DaggerApplicationComponent.this.provideSingleTrackInteractorProvider.get());
      return instance;
    }

    /**
     * Mirrors the outer method. It still builds a new filtered-popular interactor for each
     * injection.
     */
    @CanIgnoreReturnValue
    private AutoPopularMixtapesProvider injectAutoPopularMixtapesProvider(
        AutoPopularMixtapesProvider instance) {
      AutoPopularMixtapesProvider_MembersInjector.injectPopularMixtapesInteractor(instance, getPopularMixtapesFilteredInteractor());
      return instance;
    }

    /**
     * Mirrors the outer method, including the two-step UserInteractor build.
     */
    @CanIgnoreReturnValue
    private AutoRecommendationsProvider injectAutoRecommendationsProvider(
        AutoRecommendationsProvider instance) {
      AutoRecommendationsProvider_MembersInjector.injectUserInteractor(instance, getUserInteractor());
      return instance;
    }

    /**
     * Receives no interactor, only Gson and navigation.
     */
    @CanIgnoreReturnValue
    private SeeMoreSongsFragment injectSeeMoreSongsFragment(SeeMoreSongsFragment instance) {
      SeeMoreSongsFragment_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SeeMoreSongsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Base field first, then the search screen's own members. The SearchInteractor is the outer
     * singleton.
     */
    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      SearchFragment_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SearchFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      SearchFragment_MembersInjector.injectSearchInteractor(instance, DaggerApplicationComponent.this.provideSearchInteractorProvider.get());
      SearchFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      return instance;
    }

    /**
     * Receives no interactor, only Gson, StringHelper and navigation.
     */
    @CanIgnoreReturnValue
    private SeeMoreMixtapesFragment injectSeeMoreMixtapesFragment(SeeMoreMixtapesFragment instance) {
      SeeMoreMixtapesFragment_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SeeMoreMixtapesFragment_MembersInjector.injectStringHelper(instance, providesStringHelperProvider.get());
      SeeMoreMixtapesFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Mixes the singleton SingleArtistInteractor with fresh follow and unfollow interactors and
     * the shared connectivity manager.
     */
    @CanIgnoreReturnValue
    private ArtistDetailsFragment injectArtistDetailsFragment(ArtistDetailsFragment instance) {
      ArtistDetailsFragment_MembersInjector.injectSingleArtistInteractor(instance, DaggerApplicationComponent.this.provideSingleArtistInteractorProvider.get());
      ArtistDetailsFragment_MembersInjector.injectFollowArtistInteractor(instance, getFollowArtistInteractor());
      ArtistDetailsFragment_MembersInjector.injectUnfollowArtistInteractor(instance, getUnfollowArtistInteractor());
      ArtistDetailsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      ArtistDetailsFragment_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * Receives twelve members, more than any other screen. Three interactors are singletons
     * (single track, single artist, and indirectly their services), while the mixtape, follow,
     * unfollow, record-view and all comment interactors are fresh.
     */
    @CanIgnoreReturnValue
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      VideoPlayerFragment_MembersInjector.injectVideoDetailsInteractor(instance, getVideoDetailsInteractor());
      VideoPlayerFragment_MembersInjector.injectSingleMixtapeInteractor(instance, getSingleMixtapeInteractor());
      VideoPlayerFragment_MembersInjector.injectSingleTrackInteractor(instance, DaggerApplicationComponent.this.provideSingleTrackInteractorProvider.get());
      VideoPlayerFragment_MembersInjector.injectSingleArtistInteractor(instance, DaggerApplicationComponent.this.provideSingleArtistInteractorProvider.get());
      VideoPlayerFragment_MembersInjector.injectFollowArtistInteractor(instance, getFollowArtistInteractor());
      VideoPlayerFragment_MembersInjector.injectUnfollowArtistInteractor(instance, getUnfollowArtistInteractor());
      VideoPlayerFragment_MembersInjector.injectRecordVideoViewInteractor(instance, getRecordVideoViewInteractor());
      VideoPlayerFragment_MembersInjector.injectPostVideoCommentsInteractor(instance, getPostVideoCommentsInteractor());
      VideoPlayerFragment_MembersInjector.injectVideoCommentsInteractor(instance, getVideoCommentsInteractor());
      VideoPlayerFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      VideoPlayerFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      VideoPlayerFragment_MembersInjector.injectShareHelper(instance, provideShareHelperProvider.get());
      return instance;
    }

    /**
     * Receives no interactor, only Gson, AppPrefs and navigation.
     */
    @CanIgnoreReturnValue
    private SeeMoreVideosFragment injectSeeMoreVideosFragment(SeeMoreVideosFragment instance) {
      SeeMoreVideosFragment_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SeeMoreVideosFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      SeeMoreVideosFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Gets a fresh LocalPlaylistsInteractor, which does not touch the network chain.
     */
    @CanIgnoreReturnValue
    private PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment instance) {
      PlaylistsFragment_MembersInjector.injectLocalPlaylistsInteractor(instance, getLocalPlaylistsInteractor());
      PlaylistsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Shares the Downloader and ShareHelper of this view component with the other screens injected
     * through it.
     */
    @CanIgnoreReturnValue
    private PlaylistDetailsFragment injectPlaylistDetailsFragment(PlaylistDetailsFragment instance) {
      PlaylistDetailsFragment_MembersInjector.injectLocalPlaylistSongsInteractor(instance, getLocalPlaylistSongsInteractor());
      PlaylistDetailsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      PlaylistDetailsFragment_MembersInjector.injectShareHelper(instance, provideShareHelperProvider.get());
      PlaylistDetailsFragment_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      PlaylistDetailsFragment_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * Reaches the outer getTrendingSongsInteractor unqualified, since this inner class declares no
     * method of that name.
     */
    @CanIgnoreReturnValue
    private SeeMoreTrendingSongsFragment injectSeeMoreTrendingSongsFragment(
        SeeMoreTrendingSongsFragment instance) {
      SeeMoreTrendingSongsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      SeeMoreTrendingSongsFragment_MembersInjector.injectTrendingSongs(instance, getTrendingSongsInteractor());
      return instance;
    }

    /**
     * Receives no interactor, only Gson and navigation.
     */
    @CanIgnoreReturnValue
    private SeeMoreArtistsFragment injectSeeMoreArtistsFragment(SeeMoreArtistsFragment instance) {
      SeeMoreArtistsFragment_MembersInjector.injectGson(instance, DaggerApplicationComponent.this.provideGsonProvider.get());
      SeeMoreArtistsFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Reads the outer singleton MixtapesInteractor, just as the outer-level injection does.
     */
    @CanIgnoreReturnValue
    private AutoNewMixtapesProvider injectAutoNewMixtapesProvider(AutoNewMixtapesProvider instance) {
      AutoNewMixtapesProvider_MembersInjector.injectMixtapesInteractor(instance, DaggerApplicationComponent.this.providesMixtapeInteractorProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AutoTrendingSinglesProvider injectAutoTrendingSinglesProvider(
        AutoTrendingSinglesProvider instance) {
      // Qualified explicitly, but it calls the same outer builder reached unqualified for
      // SeeMoreTrendingSongsFragment, so a fresh interactor results.
      AutoTrendingSinglesProvider_MembersInjector.injectTrendingSongsInteractor(instance, DaggerApplicationComponent.this.getTrendingSongsInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private AutoNewSinglesProvider injectAutoNewSinglesProvider(AutoNewSinglesProvider instance) {
      // Calls the outer getSinglesInteractor, and a fresh interactor results.
      AutoNewSinglesProvider_MembersInjector.injectSinglesInteractor(instance, DaggerApplicationComponent.this.getSinglesInteractor());
      return instance;
    }

    /**
     * Gets its own LibrarySongsInteractor, separate from LibrarySongsFragment's, plus the
     * view-scoped LibraryHelper and Downloader.
     */
    @CanIgnoreReturnValue
    private SelectTracksFragment injectSelectTracksFragment(SelectTracksFragment instance) {
      SelectTracksFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      SelectTracksFragment_MembersInjector.injectLibraryHelper(instance, providesLibraryHelperProvider.get());
      SelectTracksFragment_MembersInjector.injectDownloader(instance, providesDownloaderProvider.get());
      SelectTracksFragment_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      SelectTracksFragment_MembersInjector.injectLibrarySongsInteractor(instance, getLibrarySongsInteractor());
      return instance;
    }

    /**
     * Gets a fresh SingleMixtapeInteractor along with the shared connectivity manager, preferences
     * and navigation.
     */
    @CanIgnoreReturnValue
    private MixtapeMoreInfoFragment injectMixtapeMoreInfoFragment(MixtapeMoreInfoFragment instance) {
      MixtapeMoreInfoFragment_MembersInjector.injectSingleMixtapeInteractor(instance, getSingleMixtapeInteractor());
      MixtapeMoreInfoFragment_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      MixtapeMoreInfoFragment_MembersInjector.injectAppPrefs(instance, DaggerApplicationComponent.this.providesAppPrefsProvider.get());
      MixtapeMoreInfoFragment_MembersInjector.injectNavigationHelper(instance, providesNavigationHelperProvider.get());
      return instance;
    }

    /**
     * Needs only the shared connectivity manager.
     */
    @CanIgnoreReturnValue
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectNetworkConnectivityManager(instance, DaggerApplicationComponent.this.providesOnlineOfflineManagerProvider.get());
      return instance;
    }

    /**
     * Overloads are chosen at compile time. A provider passed as MusicProvider lands here and
     * receives nothing.
     */
    @Override
    public void inject(MusicProvider musicProvider) {
      // No members to inject.
    }

    /**
     * Each public inject method below hands off to the matching private injector. The private one
     * is the place where the member list for that type lives.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(TutorialActivity tutorialActivity) {
      injectTutorialActivity(tutorialActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
      injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
      injectSignUpActivity(signUpActivity);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    @Override
    public void inject(MixtapesListFragment mixtapesListFragment) {
      injectMixtapesListFragment(mixtapesListFragment);
    }

    @Override
    public void inject(MixtapeDetailsFragment mixtapeDetailsFragment) {
      injectMixtapeDetailsFragment(mixtapeDetailsFragment);
    }

    @Override
    public void inject(PlayerFragment playerFragment) {
      injectPlayerFragment(playerFragment);
    }

    @Override
    public void inject(CommentsFragment commentsFragment) {
      injectCommentsFragment(commentsFragment);
    }

    @Override
    public void inject(ReplyFragment replyFragment) {
      injectReplyFragment(replyFragment);
    }

    @Override
    public void inject(LibraryFragment libraryFragment) {
      injectLibraryFragment(libraryFragment);
    }

    @Override
    public void inject(LibraryMixtapesFragment libraryMixtapesFragment) {
      injectLibraryMixtapesFragment(libraryMixtapesFragment);
    }

    @Override
    public void inject(LibrarySongsFragment librarySongsFragment) {
      injectLibrarySongsFragment(librarySongsFragment);
    }

    @Override
    public void inject(UpcomingMixtapeDetailsFragment upcomingMixtapeDetailsFragment) {
      injectUpcomingMixtapeDetailsFragment(upcomingMixtapeDetailsFragment);
    }

    @Override
    public void inject(SinglesListFragment singlesListFragment) {
      injectSinglesListFragment(singlesListFragment);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    @Override
    public void inject(LibraryArtistsFragment libraryArtistsFragment) {
      injectLibraryArtistsFragment(libraryArtistsFragment);
    }

    @Override
    public void inject(PopularFragment popularFragment) {
      injectPopularFragment(popularFragment);
    }

    @Override
    public void inject(
        SeeMorePopularMixtapesFragment seeMorePopularMixtapesFragment) {
      injectSeeMorePopularMixtapesFragment(seeMorePopularMixtapesFragment);
    }

    @Override
    public void inject(ExploreFragment exploreFragment) {
      injectExploreFragment(exploreFragment);
    }

    @Override
    public void inject(ChartsListFragment chartsListFragment) {
      injectChartsListFragment(chartsListFragment);
    }

    /**
     * Calling this with a subclass typed as FragmentWithNativeAds sets only the base AppPrefs
     * field.
     */
    @Override
    public void inject(FragmentWithNativeAds fragmentWithNativeAds) {
      injectFragmentWithNativeAds(fragmentWithNativeAds);
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(EditAttributeFragment editAttributeFragment) {
      injectEditAttributeFragment(editAttributeFragment);
    }

    /**
     * Nothing is injected, matching the outer component's handling of this provider.
     */
    @Override
    public void inject(AutoLibraryProvider musicProvider) {
      // No members to inject.
    }

    @Override
    public void inject(SeeMoreSongsFragment seeMoreSongsFragment) {
      injectSeeMoreSongsFragment(seeMoreSongsFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(SeeMoreMixtapesFragment seeMoreMixtapesFragment) {
      injectSeeMoreMixtapesFragment(seeMoreMixtapesFragment);
    }

    @Override
    public void inject(ArtistDetailsFragment artistDetailsFragment) {
      injectArtistDetailsFragment(artistDetailsFragment);
    }

    @Override
    public void inject(VideoPlayerFragment videoPlayerFragment) {
      injectVideoPlayerFragment(videoPlayerFragment);
    }

    @Override
    public void inject(SeeMoreVideosFragment seeMoreVideosFragment) {
      injectSeeMoreVideosFragment(seeMoreVideosFragment);
    }

    @Override
    public void inject(PlaylistsFragment playlistsFragment) {
      injectPlaylistsFragment(playlistsFragment);
    }

    @Override
    public void inject(PlaylistDetailsFragment playlistDetailsFragment) {
      injectPlaylistDetailsFragment(playlistDetailsFragment);
    }

    @Override
    public void inject(SeeMoreTrendingSongsFragment seeMoreTrendingSongsFragment) {
      injectSeeMoreTrendingSongsFragment(seeMoreTrendingSongsFragment);
    }

    @Override
    public void inject(SeeMoreArtistsFragment seeMoreArtistsFragment) {
      injectSeeMoreArtistsFragment(seeMoreArtistsFragment);
    }

    @Override
    public void inject(SelectTracksFragment selectTracksFragment) {
      injectSelectTracksFragment(selectTracksFragment);
    }

    @Override
    public void inject(MixtapeMoreInfoFragment mixtapeMoreInfoFragment) {
      injectMixtapeMoreInfoFragment(mixtapeMoreInfoFragment);
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    /**
     * From here on, the service and Auto provider overloads mirror the outer component. Screens
     * holding only a view component can therefore inject these types too.
     */
    @Override
    public void inject(AudioService audioService) {
      injectAudioService(audioService);
    }

    @Override
    public void inject(SyvezaPlaybackService syvezaPlaybackService) {
      injectSyvezaPlaybackService(syvezaPlaybackService);
    }

    @Override
    public void inject(AutoPopularMixtapesProvider musicProvider) {
      injectAutoPopularMixtapesProvider(musicProvider);
    }

    @Override
    public void inject(AutoRecommendationsProvider musicProvider) {
      injectAutoRecommendationsProvider(musicProvider);
    }

    @Override
    public void inject(AutoNewMixtapesProvider musicProvider) {
      injectAutoNewMixtapesProvider(musicProvider);
    }

    @Override
    public void inject(AutoTrendingSinglesProvider musicProvider) {
      injectAutoTrendingSinglesProvider(musicProvider);
    }

    @Override
    public void inject(AutoNewSinglesProvider musicProvider) {
      injectAutoNewSinglesProvider(musicProvider);
    }
  }

  // Collects module instances before build. The private constructor forces use of
  // DaggerApplicationComponent.builder().
  public static final class Builder {
    /**
     * The only module without a default. build throws IllegalStateException if it was never set.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional; when left unset, build supplies a default DataModule, which also fixes Gson,
     * cache, clients and Retrofit.
     */
    private DataModule dataModule;

    private InteractorModule interactorModule;

    private ApiModule apiModule;

    private RepositoryModule repositoryModule;

    private AppContainerModule appContainerModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException and returns the builder for chaining. Calling it
     * twice keeps the last module given.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Null is rejected the same way. Skipping this setter is allowed, because build falls back to
     * a default instance.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional. If it is not set, build substitutes new InteractorModule(), which supplies both
     * schedulers and the shared interactors.
     */
    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    /**
     * Optional, defaulting to new ApiModule(), which turns the shared Retrofit into each service.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional, defaulting to a new RepositoryModule for the mixtape repository.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Optional, defaulting to a new AppContainerModule.
     */
    public Builder appContainerModule(AppContainerModule appContainerModule) {
      this.appContainerModule = Preconditions.checkNotNull(appContainerModule);
      return this;
    }

    /**
     * Fills in defaults and then constructs the component. For example,
     * builder().applicationModule(m).build() leaves dataModule null until the check below replaces
     * it with new DataModule(), and does the same for the other four modules. The defaults are
     * stored on the builder, so a second build() reuses those module objects but still creates a
     * new component with separate singletons.
     */
    public ApplicationComponent build() {
      // Checked first, so a missing ApplicationModule fails before any default module is created.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (appContainerModule == null) {
        this.appContainerModule = new AppContainerModule();
      }
      // The builder is passed whole, and initialize reads all six module fields from it, each
      // non-null at this point.
      return new DaggerApplicationComponent(this);
    }
  }
}
