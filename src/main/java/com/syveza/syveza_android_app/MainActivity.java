/*
 * Acts as the single host screen: fragments are swapped in the content frame, and the bottom
 * navigation, the player bar and the keyboard-aware layout listener are kept in step with
 * whichever fragment is shown. Play requests from fragments arrive through the listener
 * interfaces, are turned into a player data provider and passed to the bound AudioService, after
 * which the full player fragment is shown. The service is started and bound in onStart and unbound
 * in onStop. While it is unbound mAudioService is null, so play entry points do nothing and deep
 * links that start playback wait until onServiceConnected. Also in onStart, a Firebase
 * configuration is loaded or fetched, offline persistence is enabled, and the user's tracks and
 * playlists are synced with the local persisted models through database listeners that onStop
 * detaches.
 */
package com.syveza.syveza_android_app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.idescout.sql.SqlScoutServer;
import com.kobakei.ratethisapp.RateThisApp;
import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.billing.PurchaseManager;
import com.syveza.syveza_android_app.core.interactor.AllTracksInteractor;
import com.syveza.syveza_android_app.core.interactor.FirebaseSignInInteractor;
import com.syveza.syveza_android_app.core.interactor.GetFollowingArtistsInteractor;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor;
import com.syveza.syveza_android_app.core.interactor.UserInteractor;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.databinding.ActivityMainBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.comments.ReplyFragment;
import com.syveza.syveza_android_app.features.debug.DebugDrawerListener;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment;
import com.syveza.syveza_android_app.features.explore.ExploreFragment;
import com.syveza.syveza_android_app.features.explore.singles.SinglesListFragment;
import com.syveza.syveza_android_app.features.firebase.FirebaseDataSync;
import com.syveza.syveza_android_app.features.firebase.FirebasePlaylist;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.offline.Reachability;
import com.syveza.syveza_android_app.features.search.SearchFragment;
import com.syveza.syveza_android_app.features.settings.SettingsFragment;
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment;
import com.syveza.syveza_android_app.features.video.list.VideosFragment;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.fragments.OnCloseFragmentListener;
import com.syveza.syveza_android_app.model.User;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig;
import com.syveza.syveza_android_app.model.persistent.PersistedLinkArtistMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.mylibrary.LibraryFragment;
import com.syveza.syveza_android_app.player.AudioService;
import com.syveza.syveza_android_app.player.HistoryPlayerDataProvider;
import com.syveza.syveza_android_app.player.IPersistedSong;
import com.syveza.syveza_android_app.player.IPlayerDataProvider;
import com.syveza.syveza_android_app.player.LibraryPlayerDataProvider;
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider;
import com.syveza.syveza_android_app.player.ModelPlayerDataProvider;
import com.syveza.syveza_android_app.player.PlayerBarFragment;
import com.syveza.syveza_android_app.player.PlayerFragment;
import com.syveza.syveza_android_app.player.SinglePlayerDataProvider;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Main Activity of the Spinrila app.
 * <p>
 * This class is responsible for handling deeplinks, showing the player, bottom nav logic,
 * firebase sync logic, purchases, and more.
 */
public class MainActivity extends AppCompatActivity implements NavigationCallbacks, InteractorCallback<User>,
    SettingsFragment.OnSettingsFragmentInteraction, OnCloseFragmentListener, PlayMusicListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Intent actions that handleDeeplink dispatches on; an intent with any other action is ignored
     * there.
     */
    public static final String ACTION_OPEN_MIXTAPE = "com.torviria.syveza.OPEN_MIXTAPE";
    public static final String ACTION_OPEN_TRACK = "com.torviria.syveza.OPEN_TRACK";
    public static final String ACTION_OPEN_ARTIST = "com.torviria.syveza.OPEN_ARTIST";
    public static final String ACTION_OPEN_VIDEO = "com.torviria.syveza.OPEN_VIDEO";

    /**
     * Intent extra keys for the deep link actions. Mixtape, track and video ids are sent as
     * strings and parsed to int when read.
     */
    public static final String KEY_MIXTAPE_SLUG = "mixtape_slug";
    public static final String KEY_MIXTAPE_ID = "mixtape_id";
    public static final String KEY_TRACK_ID = "track_id";
    public static final String KEY_ARTIST_SLUG = "artist_slug";
    public static final String KEY_VIDEO_ID = "video_id";

    /**
     * When this action starts the activity, only mShowPlayer is set, because the service is not
     * bound yet. When it arrives through onNewIntent, the player is shown at once if the service
     * is already bound.
     */
    public static final String SHOW_PLAYER = "com.syveza.syveza_android_app.action.SHOW_PLAYER";
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected and onStop. Every play entry
     * point checks it for null first and does nothing while it is unset.
     */
    private AudioService mAudioService;
    /**
     * Holds the result of bindService so that onStop calls unbindService only for a bind that
     * succeeded.
     */
    private boolean mAudioServiceBound = false;
    /**
     * Non-null only while the player bar fragment is added. createPlayerBar adds it at most once,
     * and removePlayerBar removes it and clears the field.
     */
    private PlayerBarFragment mPlayerBar;
    /**
     * A pending request to open the player. onServiceConnected consumes it, but only when the
     * service reports it is playing or paused.
     */
    private boolean mShowPlayer = false;

    //Firebase datasync
    private DatabaseReference tracksReference;
    /**
     * Listeners are kept in fields so that onStop can detach them from the same references they
     * were attached to.
     */
    private ChildEventListener tracksChildEventListener;
    private DatabaseReference playlistsReference;
    private ChildEventListener playlistsChildEventListener;
    /**
     * A single instance of each of these two listeners is attached to every playlist's path. Each
     * callback works out its playlist from the snapshot's own path, so the shared instance can
     * serve all playlists.
     */
    private ChildEventListener playlistTracksEventListener;
    private ValueEventListener playlistArtworkEventListener;
    /**
     * Every playlist path that got the two per-playlist listeners, recorded so that onStop can
     * detach them and then clear the list.
     */
    private final List<DatabaseReference> playlistListenerReferences = new ArrayList<>();

    /**
     * Created in onCreate, handed to AccountFragment, and disposed and set to null in onDestroy.
     */
    PurchaseManager mPurchaseManager;

    /**
     * The injected fields are filled by the inject call in onCreate and must not be used before
     * it.
     */
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    AppPrefs appPrefs;
    @Inject
    Downloader downloader;
    @Inject
    AppContainer appContainer;
    @Inject
    Gson gson;
    @Inject
    UserInteractor userInteractor;
    @Inject
    SingleTrackInteractor singleTrackInteractor;
    @Inject
    AllTracksInteractor allTracksInteractor;
    @Inject
    GetFollowingArtistsInteractor getFollowingArtistsInteractor;
    @Inject
    FirebaseSignInInteractor firebaseSignInInteractor;

    BottomNavigationView bottomNavigationView;

    private LinearLayout mContentFrame;
    private DebugDrawerListener debugDrawerListener;
    private FirebaseAnalytics firebaseAnalytics;
    FrameLayout playerBarContainer;
    /**
     * Created in onCreate, then paused and resumed along with the activity and destroyed in
     * onDestroy.
     */
    private SqlScoutServer sqlScoutServer;

    private ActivityMainBinding binding;

    /**
     * Returns whatever fragment currently sits in content_frame, or null if none has been added.
     * Tab selection, the bottom-nav rule and back handling all use it.
     */
    public Fragment getCurrentlyShownFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    /**
     * The super call pops the back stack or finishes the activity. If nothing is left on the stack
     * and the frame is empty, the activity is finished explicitly so it is not left showing a
     * blank frame.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && this.getCurrentlyShownFragment() == null) {
            finish();
        }
    }

    @Override
    public void onCloseCurrentFragment() {
        // popBackStackImmediate runs synchronously, so the previous fragment is already back in
        // the frame when this returns.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before anything else in onCreate reads navigationHelper, the
        // interactors or appPrefs.
        MobileAds.initialize(this);

        SyvezaApplication application = ((SyvezaApplication) getApplication());
        application.getAppComponent()
                .plus(new ViewModule(this))
                .inject(this);

        // The observable is built before execute subscribes. The user then arrives in onResponse,
        // and errors arrive in the empty onError.
        userInteractor.buildObservable();
        userInteractor.execute(this, this);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        playerBarContainer = binding.playerBarContainer;

        bottomNavigationView = binding.bottomNavigation;

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        sqlScoutServer = SqlScoutServer.create(this, getPackageName());

        mContentFrame = binding.layoutUnderStatus;

        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        // After a configuration change the fragment manager has already recreated the fragment in
        // content_frame, so it is restored rather than replaced. On a fresh start, Explore is the
        // first top-level screen.
        Fragment visibleFragment = getCurrentlyShownFragment();
        if (visibleFragment != null) {
            navigationHelper.restoreFragment(visibleFragment);
        } else {
            navigationHelper.navigateTopLevel(ExploreFragment.newInstance());
        }

        // At launch the service is not bound yet, so the request is only recorded here and acted
        // on in onServiceConnected.
        if (SHOW_PLAYER.equals(getIntent().getAction())) {
            mShowPlayer = true;
        }

        showRatingDialog();

        mPurchaseManager = new PurchaseManager(this, appPrefs);

        // Runs on every layout pass and treats a large gap below the visible window frame as an
        // open soft keyboard. For example, with a root height of 2000 and a visible bottom of
        // 1400, the gap of 600 exceeds 300, so the bar and the nav are hidden. With a visible
        // bottom of 1900, the gap of 100 does not, so they are shown again. Even then, the nav
        // reappears only if shouldShowBottomNav agrees, and the bar only when a non-player
        // fragment is showing.
        mContentFrame.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            mContentFrame.getWindowVisibleDisplayFrame(r);
            int screenHeight = mContentFrame.getRootView()
                    .getHeight();

            // The gap between the root view's height and the bottom of the visible frame.
            int keypadHeight = screenHeight - r.bottom;

            // The threshold is 15% of the root height, which tells a keyboard apart from small
            // insets such as a navigation bar.
            if (keypadHeight > screenHeight * 0.15) {
                hidePlayerBar();
                bottomNavigationView.setVisibility(View.GONE);
            } else {
                showPlayerbar(getSupportFragmentManager());
                if (shouldShowBottomNav()) {
                    bottomNavigationView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Migrate cover caches from explicit File caching to Glide
        DownloadHelper.migrateCoversToGlide(this);

        // One-time migration from external to internal storage
        if (!appPrefs.isLibraryLocationInternalStorage()) {
            // The flag is set only after the migration succeeds, so a migration that throws is
            // tried again on the next onCreate.
            try {
                DownloadHelper.migrateFromExternalToInternalStorage(this);
                appPrefs.setIsLibraryLocationInternalStorage(true);
            } catch (IOException exception) {
                Timber.e(exception, "Error in migrating from external to internal storage");
                crashlytics.recordException(exception);
            }
        }

        Reachability.INSTANCE.startMonitoring();

        // setSelectedItemId behaves like tapping the search tab, so it may first navigate to a
        // plain SearchFragment. openSearchWithQuery then navigates top-level to one that carries
        // the query.
        if (getIntent().hasExtra("search_query")) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_search);
            openSearchWithQuery(getIntent().getStringExtra("search_query"));
        }
    }

    /**
     * Reads the user's tracks node once and deletes each downloaded file whose name is not a child
     * key of that node. For example, a file named 123 is kept only if tracks has a child 123. The
     * boolean result of delete is ignored.
     */
    private void deleteUnknownDownloadedTracks(FirebaseDatabase firebaseDatabase, FirebaseUser firebaseUser) {
        DatabaseReference userReference = FirebaseUtils.getDatabaseReferenceForCurrentUser(firebaseDatabase, firebaseUser);
        userReference.child("tracks").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Timber.e(error.toException());
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                File[] downloadFolderFileList = DownloadHelper.getListOfDownloadedTracks(MainActivity.this);
                for (File file : downloadFolderFileList) {
                    boolean foundMatch = snapshot.hasChild(file.getName());
                    if (!foundMatch) {
                        file.delete();
                    }
                }
            }
        });
    }

    /**
     * Called from onNewIntent and from onServiceConnected. Tracks start playback, which needs the
     * bound service; the other actions only navigate.
     */
    private void handleDeeplink(@NonNull Intent intent) {
        String action = intent.getAction();
        if (ACTION_OPEN_MIXTAPE.equals(action)) {
            // A mixtape id is used in preference to a slug, with -1 meaning no id. For example, an
            // extra of "42" loads mixtape 42 by id. A non-numeric id string makes parseInt throw
            // NumberFormatException.
            int mixtapeId = intent.getStringExtra(KEY_MIXTAPE_ID) != null ? Integer.parseInt(intent.getStringExtra(KEY_MIXTAPE_ID)) : -1;
            String slug = intent.getStringExtra(KEY_MIXTAPE_SLUG);
            Fragment loadMixtape = null;
            if (mixtapeId != -1) {
                loadMixtape = MixtapeDetailsFragment.newInstance(mixtapeId, false, true);
            } else if (slug != null) {
                loadMixtape = MixtapeDetailsFragment.newInstance(slug);
            }

            // Nothing happens when neither an id nor a slug was sent. The analytics event is
            // logged only for id-based links.
            if (loadMixtape != null) {
                navigationHelper.replaceWithFragment(loadMixtape);
                if (intent.getStringExtra(KEY_MIXTAPE_ID) != null) {
                    logSelectContentEvent("album", Integer.parseInt(intent.getStringExtra(KEY_MIXTAPE_ID)));
                }
            }
        } else if (ACTION_OPEN_TRACK.equals(action)) {
            // The track id extra is required and parsed the same way. The song is fetched before
            // playback, because the kind of song decides how the play queue is built.
            final int songId = Integer.parseInt(intent.getStringExtra(KEY_TRACK_ID));
            singleTrackInteractor.executeForSong(songId, true, new InteractorCallback<BaseSong>() {
                @Override
                public void onError(@NotNull Throwable throwable) {
                    Timber.e(throwable);
                }

                @Override
                public void onNoConnection(@Nullable Context context) {
                }

                @Override
                public void onResponse(BaseSong song) {
                    // A track is played within its album's queue, starting at the matching id. A
                    // single is played alone at index 0. False is passed as the showPlayer
                    // argument.
                    if (song instanceof TrackSong) {
                        IPlayerDataProvider mixtapePlayerDataProvider = new MixtapePlayerDataProvider(((TrackSong) song).album.toMixtape());
                        onStartPlayerWithId(songId, mixtapePlayerDataProvider, false);
                    } else if (song instanceof SingleSong) {
                        IPlayerDataProvider singlePlayerDataProvider = new SinglePlayerDataProvider((SingleSong) song);
                        onStartPlayer(singlePlayerDataProvider, 0, false);
                    }
                }
            });
        } else if (ACTION_OPEN_ARTIST.equals(action)) {
            Fragment artistFragment = ArtistDetailsFragment.newInstance(intent.getStringExtra(KEY_ARTIST_SLUG));
            navigationHelper.replaceWithFragment(artistFragment);
        } else if (ACTION_OPEN_VIDEO.equals(action)) {
            int videoId = Integer.parseInt(intent.getStringExtra(KEY_VIDEO_ID));
            Fragment videoFragment = VideoPlayerFragment.newInstance(videoId);
            navigationHelper.replaceWithFragment(videoFragment);
        }
    }

    /**
     * Only hides the container; the player bar fragment stays added.
     */
    private void hidePlayerBar() {
        playerBarContainer.setVisibility(View.GONE);
    }

    private void logSelectContentEvent(String param, int itemId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, param);
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, itemId);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Runs for intents delivered to an already running instance. SHOW_PLAYER waits for the bind if
     * needed. Every other intent goes straight to handleDeeplink, where playback is a no-op if the
     * service is still unbound.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (SHOW_PLAYER.equals(intent.getAction())) {
            if (mAudioService != null) {
                showPlayer();
            } else {
                // Audio service is not bound yet (mConnection#onServiceConnected)
                mShowPlayer = true;
            }
        } else {
            handleDeeplink(intent);
        }
    }

    /**
     * Returns silently when there is no service or the list is null or empty. The index is used
     * exactly as passed.
     */
    @Override
    public void onLocalPlay(int playIndex, @Nullable List<? extends Model> songs, @Nullable String playQueueTitle) {
        if (mAudioService == null || songs == null || songs.isEmpty()) {
            return;
        }

        ModelPlayerDataProvider playerDataProvider = new ModelPlayerDataProvider((List) songs, playQueueTitle);

        // Always allow user to see the music player after explicitly clicking play on an item.
        mAudioService.playData(playerDataProvider, playIndex);
        showPlayer();
    }

    @Override
    public void onLocalPlayWithId(int songId, @Nullable List<? extends Model> songs, @Nullable String playQueueTitle) {
        if (mAudioService == null || songs == null || songs.isEmpty()) {
            return;
        }

        ModelPlayerDataProvider playerDataProvider = new ModelPlayerDataProvider((List) songs, playQueueTitle);

        // Starts at the first PersistedTrack or PersistedSingle whose identifier equals songId,
        // and falls back to index 0 when nothing matches. For example, with [track 7, single 9,
        // track 12] and songId 12, playback starts at index 2.
        int playIndex = 0;
        for (int i = 0; i < songs.size(); i++) {
            Object song = songs.get(i);
            if ((song instanceof PersistedTrack && ((PersistedTrack) song).getIdentifier() == songId) ||
                    (song instanceof PersistedSingle && ((PersistedSingle) song).getIdentifier() == songId)) {
                playIndex = i;
                break;
            }
        }

        // Always allow user to see the music player after explicitly clicking play on an item.
        mAudioService.playData(playerDataProvider, playIndex);
        showPlayer();
    }

    /**
     * Returning false when the tab's fragment is already visible skips navigation and leaves the
     * selection unchanged. Unknown item ids also return false.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment visibleFragment = getCurrentlyShownFragment();
        switch (item.getItemId()) {
            case R.id.navigation_explore:
                if (visibleFragment instanceof ExploreFragment) {
                    return false;
                }
                navigationHelper.navigateTopLevel(ExploreFragment.newInstance());
                return true;
            case R.id.navigation_search:
                if (visibleFragment instanceof SearchFragment) {
                    return false;
                }
                navigationHelper.navigateTopLevel(SearchFragment.newInstance());
                return true;
            case R.id.navigation_singles:
                if (visibleFragment instanceof SinglesListFragment) {
                    return false;
                }
                navigationHelper.navigateTopLevel(SinglesListFragment.newInstance());
                return true;
            case R.id.navigation_videos:
                if (visibleFragment instanceof VideosFragment) {
                    return false;
                }
                navigationHelper.navigateTopLevel(VideosFragment.newInstance());
                return true;
            case R.id.navigation_library:
                if (visibleFragment instanceof LibraryFragment) {
                    return false;
                }
                navigationHelper.navigateTopLevel(LibraryFragment.newInstance());
                return true;
        }
        return false;
    }

    /**
     * The SqlScout server is paused before the super call and resumed after it, in mirror order.
     */
    @Override
    protected void onPause() {
        sqlScoutServer.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sqlScoutServer.resume();
    }

    /**
     * The purchase manager is disposed once and set to null, so the null check guards against
     * disposing it twice.
     */
    @Override
    protected void onDestroy() {
        sqlScoutServer.destroy();
        if (mPurchaseManager != null) {
            mPurchaseManager.dispose();
            mPurchaseManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPlayFromHistory(@NonNull HistoryPlayerDataProvider historyPlayerDataProvider, int historyPlayIndex) {
        if (mAudioService == null) {
            return;
        }

        // Always allow user to see the music player after explicitly clicking play on an item.
        mAudioService.playData(historyPlayerDataProvider, historyPlayIndex);
        showPlayer();
    }

    @Override
    public void onPlayFromLibrary(int songId, @NotNull LibraryPlayerDataProvider libraryPlayerDataProvider) {
        if (mAudioService == null) {
            return;
        }

        List<IPersistedSong> songs = libraryPlayerDataProvider.songs;

        int playIndex = 0;
        for (int i = 0; i < songs.size(); i++) {
            IPersistedSong song = songs.get(i);
            if (song.getIdentifier() == songId) {
                playIndex = i;
                break;
            }
        }

        // Always allow user to see the music player after explicitly clicking play on an item.
        mAudioService.playData(libraryPlayerDataProvider, playIndex);
        showPlayer();
    }

    @Override
    public void onResponse(User response) {
        if (response != null) {
            SyvezaApplication.setCurrentUser(response);
            setupIntercom();
        }
    }

    @Override
    public void onNoConnection(@org.jetbrains.annotations.Nullable Context context) {

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onSettingsAccountClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_frame);
        Fragment newFragment = AccountFragment.newInstance(mPurchaseManager);

        Fade fade = new Fade(Fade.MODE_IN | Fade.MODE_OUT);
        newFragment.setEnterTransition(fade);
        currentFragment.setExitTransition(fade);

        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, newFragment, "Account")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onShuffleLocalPlay(@Nullable List<? extends Model> songs, @Nullable String playQueueTitle) {
        if (mAudioService == null || songs == null || songs.isEmpty()) {
            return;
        }

        ModelPlayerDataProvider playerDataProvider = new ModelPlayerDataProvider((List) songs, playQueueTitle);

        int playIndex = 0;
        if (songs.size() > 1) {
            Random random = new Random();
            playIndex = random.nextInt(songs.size());
        }
        // Always allow user to see the music player after explicitly clicking play on an item.
        mAudioService.playData(playerDataProvider, playIndex);
        mAudioService.setShuffled(true);
        showPlayer();
    }

    @Override
    protected void onStart() {
        super.onStart();

        PersistedFirebaseConfig firebaseConfig = PersistedFirebaseConfig.getFirebaseConfig();
        if (firebaseConfig == null) {
            firebaseSignInInteractor.setSyvezaApiToken(appPrefs.getApiToken());
            firebaseSignInInteractor.execute(new InteractorCallback<Pair<String, FirebaseConfig>>() {
                @Override
                public void onError(@NonNull Throwable throwable) {
                    Timber.e(throwable);
                }

                @Override
                public void onNoConnection(@Nullable Context context) {

                }

                @Override
                public void onResponse(Pair<String, FirebaseConfig> response) {
                    // Only the right half of the pair, the FirebaseConfig, is used here. It is
                    // persisted, and its app name selects the Firebase app for the database and
                    // the sync.
                    PersistedFirebaseConfig persistedFirebaseConfig = PersistedFirebaseConfig.newInstance(response.getRight());
                    String firebaseAppName = persistedFirebaseConfig.firebaseAppName;
                    setupFirebaseDatabase(firebaseAppName);
                    performFirebaseDataSyncAndSetupListeners(firebaseAppName);
                }
            }, null);
        } else {
            String firebaseAppName = firebaseConfig.firebaseAppName;
            if (!FirebaseUtils.isFirebaseAppInitialized(this, firebaseAppName)) {
                FirebaseUtils.initializeFirebaseApp(this, firebaseConfig);
            }
            setupFirebaseDatabase(firebaseAppName);
            performFirebaseDataSyncAndSetupListeners(firebaseAppName);
        }

        // The receiver is registered here and unregistered in onStop. The two calls must stay
        // paired, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_STARTED");
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_PAUSED");
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_STOPPED");
        registerReceiver(mAudioIntentReceiver, filter);

        // Start service
        final Intent service = new Intent(this, AudioService.class);
        // Binding with flags of 0 leaves out BIND_AUTO_CREATE. The connection therefore comes up
        // only because the service has just been started, and onServiceConnected runs
        // asynchronously after this.
        startForegroundService(service);
        mAudioServiceBound = bindService(service, mConnection, 0);

        getFollowingArtistsInteractor.execute(new InteractorCallback<List<Integer>>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                Timber.e(throwable);

            }

            @Override
            public void onNoConnection(@Nullable Context context) {

            }

            @Override
            public void onResponse(List<Integer> response) {

                // Each followed artist id becomes a messaging topic; for example, id 15 gives
                // /topics/artist_15. The subscriptions are requested again on every onStart.
                for (int artistId : response) {
                    String topicName = "/topics/artist_" + Integer.toString(artistId);
                    FirebaseMessaging.getInstance().subscribeToTopic(topicName);
                }
            }
        }, null);
    }

    @Override
    public void onStartPlayer(@NotNull IPlayerDataProvider playerDataProvider, int playIndex, boolean showPlayer) {
        if (mAudioService != null) {
            boolean isTrackAvailable = playerDataProvider.getTrackInfo(playIndex)
                    .isTrackAvailable();
            boolean didLoadTrack = true;
            if (!isTrackAvailable) {
                int trackIndex = playIndex;
                // Play next available track
                while (trackIndex < playerDataProvider.getTrackCount()) {
                    if (playerDataProvider.getTrackInfo(trackIndex).isTrackAvailable()) {
                        mAudioService.playData(playerDataProvider, trackIndex, showPlayer);
                        break;
                    }
                    trackIndex++;
                }
                if (trackIndex >= playerDataProvider.getTrackCount()) {
                    // If there's no track left to play, just tell the user the track isn't available
                    didLoadTrack = false;
                }
            } else {
                mAudioService.playData(playerDataProvider, playIndex, showPlayer);
            }
            if (didLoadTrack) {
                this.showPlayer();
            } else {
                Toast.makeText(this, R.string.track_not_available, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onStartPlayer(@NonNull IPlayerDataProvider playerDataProvider, int playIndex) {
        onStartPlayer(playerDataProvider, playIndex, true);
    }

    @Override
    public void onStartPlayerWithId(int songId, @NotNull IPlayerDataProvider playerDataProvider, boolean showPlayer) {
        if (mAudioService != null) {
            for (int i = 0; i < playerDataProvider.getTrackCount(); i++) {
                if (playerDataProvider.getTrackInfo(i).getId() == songId) {
                    onStartPlayer(playerDataProvider, i, showPlayer);
                }
            }
        }
    }

    @Override
    public void onStartPlayerWithId(int songId, @NotNull IPlayerDataProvider playerDataProvider) {
        onStartPlayerWithId(songId, playerDataProvider, true);
    }

    @Override
    public void onPlaySong(@NotNull BaseSong song) {
        if (song instanceof SingleSong) {
            SinglePlayerDataProvider singlePlayerDataProvider = new SinglePlayerDataProvider((SingleSong) song);
            this.onStartPlayer(singlePlayerDataProvider, 0);
        } else if (song instanceof TrackSong) {
            MixtapePlayerDataProvider mixtapePlayerDataProvider = new MixtapePlayerDataProvider(((TrackSong) song).album.toMixtape());
            this.onStartPlayerWithId(song.id, mixtapePlayerDataProvider);
        }
    }

    @Override
    public void onPlaySong(int songId) {
        singleTrackInteractor.executeForSong(songId, true, new InteractorCallback<BaseSong>() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                Timber.e(throwable);
            }

            @Override
            public void onNoConnection(@Nullable Context context) {

            }

            @Override
            public void onResponse(BaseSong song) {
                onPlaySong(song);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener fields stay set after being detached. The next onStart reassigns them when
        // the initial sync is already done.
        if (tracksReference != null && tracksChildEventListener != null) {
            tracksReference.removeEventListener(tracksChildEventListener);
        }
        if (playlistsReference != null && playlistsChildEventListener != null) {
            playlistsReference.removeEventListener(playlistsChildEventListener);
        }
        if (playlistsReference != null) {
            // The per-playlist listeners were attached to each playlist's own path, and those
            // paths are stored when attaching, so each listener is detached from every path it
            // is on.
            for (DatabaseReference playlistReference : playlistListenerReferences) {
                playlistReference.child("tracks").removeEventListener(playlistTracksEventListener);
                playlistReference.child("artwork").child("250").removeEventListener(playlistArtworkEventListener);
            }
            playlistListenerReferences.clear();
        }
        // The service is unbound whenever the bind succeeded. Clearing the field makes play
        // requests no-ops until the next bind.
        if (mAudioServiceBound) {
            unbindService(mConnection);
            mAudioServiceBound = false;
        }
        mAudioService = null;
        // Paired with the registration in onStart.
        unregisterReceiver(mAudioIntentReceiver);
    }

    /**
     * Puts the query into the fragment's arguments under the same search_query key that onCreate
     * reads from the launch intent.
     */
    public void openSearchWithQuery(String query) {
        Fragment fragment = SearchFragment.newInstance();
        Bundle params = new Bundle();
        params.putString("search_query", query);
        fragment.setArguments(params);
        navigationHelper.navigateTopLevel(fragment);
    }

    /**
     * Shows the container, unless the player fragment fills the frame, and adds the bar fragment
     * only once. commitAllowingStateLoss is used because this runs from broadcasts and service
     * callbacks, which can arrive after the state has been saved.
     */
    private void createPlayerBar() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        showPlayerbar(fragmentManager);
        if (mPlayerBar == null) {
            mPlayerBar = PlayerBarFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.player_bar_container, mPlayerBar)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Checks the current fragment
     *
     * @return boolean
     */
    public boolean shouldShowBottomNav() {
        // Hides the nav for the full player, the comment and reply screens and track selection. An
        // empty frame counts as showing the nav.
        Fragment visibleFragment = getCurrentlyShownFragment();

        return !(visibleFragment instanceof PlayerFragment || visibleFragment instanceof CommentsFragment || visibleFragment instanceof ReplyFragment || visibleFragment instanceof SelectTracksFragment);
    }

    /**
     * Reuses the tagged player fragment if one exists. Each call adds a back-stack entry, so back
     * returns to the screen that was showing before.
     */
    public void showPlayer() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PlayerFragment fragment = (PlayerFragment) fragmentManager.findFragmentByTag("player_fragment");

        if (fragment == null) {
            fragment = PlayerFragment.newInstance();
        }

        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment, "player_fragment")
                .addToBackStack("player_fragment")
                .commitAllowingStateLoss();
    }

    /**
     * A started track creates the player bar and a stopped track removes it. Other actions
     * registered in onStart fall through with no effect.
     */
    private final BroadcastReceiver mAudioIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.syveza.syveza_android_app.action.TRACK_STARTED")) {
                createPlayerBar();
            } else if (action.equals("com.syveza.syveza_android_app.action.TRACK_STOPPED")) {
                removePlayerBar();
            }
        }
    };

    /**
     * Requires the Firebase app with this name to be initialized already, because
     * FirebaseApp.getInstance throws IllegalStateException for an unknown name. The one-time
     * upload and download run only while the initial-sync flag is false. Stale downloads are
     * pruned on every call. The live listeners are attached only when the flag reads true at the
     * point it is checked.
     */
    private void performFirebaseDataSyncAndSetupListeners(String firebaseAppName) {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(FirebaseApp.getInstance(firebaseAppName));
        FirebaseUser firebaseUser = FirebaseAuth.getInstance(FirebaseApp.getInstance(firebaseAppName)).getCurrentUser();
        if (firebaseUser != null) {
            // The Firebase uid tags crash reports and analytics for this user.
            crashlytics.setUserId(firebaseUser.getUid());
            firebaseAnalytics.setUserId(firebaseUser.getUid());
            crashlytics.setCustomKey("firebase_app_name", firebaseAppName);
            Timber.d("Syncing firebase data for user: " + firebaseUser.getUid());
            FirebaseDataSync dataSync = new FirebaseDataSync(this,
                    gson,
                    firebaseDatabase,
                    firebaseUser,
                    allTracksInteractor,
                    appPrefs);
            if (!appPrefs.isInitialFirebaseSyncDone()) {
                dataSync.uploadTracks();
                dataSync.uploadPlaylists();
                dataSync.downloadTracksAndPlaylists();
            }

            deleteUnknownDownloadedTracks(firebaseDatabase, firebaseUser);

            //only setup persisted tracks listener after initial sync is done
            if (appPrefs.isInitialFirebaseSyncDone()) {
                DatabaseReference userReference = FirebaseUtils.getDatabaseReferenceForCurrentUser(firebaseDatabase, firebaseUser);
                tracksReference = userReference.child("tracks");
                tracksChildEventListener = tracksReference.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot snapshot, String s) {
                        // Each child's value is a track id stored as a Long; for example, a value
                        // of 123 gives trackId 123. The song is fetched and persisted only when
                        // neither the track table nor the single table holds that id.
                        Long trackIdLong = (Long) snapshot.getValue();
                        int trackId = trackIdLong.intValue();
                        PersistedTrack persistedTrack = PersistedTrack.getById(trackId);
                        PersistedSingle persistedSingle = PersistedSingle.getById(trackId);
                        if (persistedTrack == null && persistedSingle == null) {
                            singleTrackInteractor.executeForResponse(String.valueOf(trackIdLong), new InteractorCallback<ResponseBody>() {
                                @Override
                                public void onError(@NonNull Throwable throwable) {
                                    Timber.e(throwable);
                                    // A 404 means the server no longer knows the id, so the child
                                    // keyed by the id's string form is removed from the user's
                                    // node.
                                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
                                        // remove node from server
                                        tracksReference.child(String.valueOf(trackIdLong)).removeValue();
                                    }
                                }

                                @Override
                                public void onNoConnection(@Nullable Context context) {

                                }

                                @Override
                                public void onResponse(ResponseBody response) {
                                    persistSongDetailsFromResponse(response);
                                }
                            });
                        }

                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot snapshot, String s) {

                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                        // Deletes the local track with that id, or failing that the local single.
                        // An id found in neither table is ignored.
                        Long trackIdLong = (Long) snapshot.getValue();
                        int trackId = trackIdLong.intValue();
                        PersistedTrack persistedTrack = PersistedTrack.getById(trackId);
                        if (persistedTrack != null) {
                            PersistedTrack.deleteTrack(persistedTrack);
                        } else {
                            PersistedSingle persistedSingle = PersistedSingle.getById(trackId);
                            if (persistedSingle != null) {
                                PersistedSingle.deleteSingle(persistedSingle);
                            }
                        }
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot snapshot, String s) {

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }

            if (appPrefs.isInitialFirebaseSyncDone()) {
                playlistTracksEventListener = new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot snapshot, String s) {
                        Long trackIdLong = (Long) snapshot.getValue();
                        // The snapshot sits at playlists/<key>/tracks/<child>, so its parent's
                        // parent is the playlist key. For example, .../playlists/abc/tracks/0
                        // gives abc. Playlists with no local copy are skipped.
                        String playlistFireId = snapshot.getRef().getParent().getParent().getKey();
                        final PersistedPlaylist playlist = PersistedPlaylist.getPlaylistByFirebaseId(playlistFireId);
                        if (playlist != null) {
                            int trackId = trackIdLong.intValue();
                            if (PersistedTrack.getById(trackId) == null && PersistedSingle.getById(trackId) == null) {
                                // A song missing locally is fetched and persisted first, so that
                                // persistSongToPlaylist can find it and link it to the playlist.
                                singleTrackInteractor.executeForResponse(String.valueOf(trackIdLong), new InteractorCallback<ResponseBody>() {
                                    @Override
                                    public void onError(@NonNull Throwable throwable) {
                                        Timber.e(throwable);
                                    }

                                    @Override
                                    public void onNoConnection(@Nullable Context context) {

                                    }

                                    @Override
                                    public void onResponse(ResponseBody response) {
                                        persistSongDetailsFromResponse(response);
                                        persistSongToPlaylist(trackIdLong.intValue(), playlist);
                                    }
                                });
                            } else {
                                persistSongToPlaylist(trackId, playlist);
                            }
                        }
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot snapshot, String s) {

                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                        // Deletes only the first playlist entry whose track or single identifier
                        // equals the removed id, so a song listed twice loses one entry per
                        // removal.
                        Long trackIdLong = (Long) snapshot.getValue();
                        String playlistFireId = snapshot.getRef().getParent().getParent().getKey();
                        PersistedPlaylist playlist = PersistedPlaylist.getPlaylistByFirebaseId(playlistFireId);
                        if (playlist != null) {
                            List<PersistedPlaylistSong> playlistSongs = PersistedPlaylistSong.getAllSongsForPlaylist(playlist);
                            for (PersistedPlaylistSong playlistSong : playlistSongs) {
                                if (playlistSong.getTrack() != null) {
                                    if (playlistSong.getTrack().getIdentifier() == trackIdLong) {
                                        playlistSong.delete();
                                        break;
                                    }
                                } else if (playlistSong.getSingle() != null && playlistSong.getSingle().getIdentifier() == trackIdLong) {
                                    playlistSong.delete();
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot snapshot, String s) {
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                };

                playlistArtworkEventListener = new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Timber.e(error.toException());
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // This listener is attached at playlists/<key>/artwork/250, so the
                        // parent's parent is again the playlist key. The URL is stored on the
                        // local playlist when one exists.
                        String artworkUrl = (String) snapshot.getValue();
                        String playlistFireId = snapshot.getRef().getParent().getParent().getKey();
                        PersistedPlaylist playlist = PersistedPlaylist.getPlaylistByFirebaseId(playlistFireId);
                        if (playlist != null) {
                            PersistedPlaylist.setArtwork(playlist, artworkUrl);
                        }
                    }
                };

                playlistsReference = FirebaseUtils.getDatabaseReferenceForCurrentUser(firebaseDatabase, firebaseUser).child("playlists");
                // A one-shot read of the playlists that exist now. Each one gets the two
                // per-playlist listeners, and its reference is recorded for onStop.
                playlistsReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        for (DataSnapshot playlist : snapshot.getChildren()) {
                            playlistListenerReferences.add(playlist.getRef());
                            playlist.getRef().child("tracks").addChildEventListener(playlistTracksEventListener);
                            playlist.getRef().child("artwork").child("250").addValueEventListener(playlistArtworkEventListener);
                        }
                    }
                });

                playlistsChildEventListener = playlistsReference.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Timber.e(error.toException());
                    }

                    @Override
                    public void onChildAdded(@NonNull DataSnapshot snapshot, String s) {
                        // Firebase calls onChildAdded once for every existing child when the
                        // listener is attached, as well as for new ones. The lookup by key keeps a
                        // local playlist from being created twice.
                        FirebasePlaylist firebasePlaylist = snapshot.getValue(FirebasePlaylist.class);
                        if (firebasePlaylist != null && PersistedPlaylist.getPlaylistByFirebaseId(snapshot.getKey()) == null) {
                            PersistedPlaylist.newLocalInstance(snapshot.getKey(), firebasePlaylist.title);
                        }
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot snapshot, String s) {

                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                        // Deletes the local playlist whose Firebase key matches the removed child.
                        PersistedPlaylist playlist = PersistedPlaylist.getPlaylistByFirebaseId(snapshot.getKey());
                        PersistedPlaylist.deletePlaylist(playlist);
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot snapshot, String s) {

                    }
                });
            }

        } else {
            Timber.e("firebaseUser is null!");
        }
    }

    /**
     * Reads the body once; an OkHttp body can be consumed only once. The presence of the substring
     * album_id in the raw JSON picks the track branch; any other JSON is parsed as a single. On an
     * IOException the error is logged and nothing is persisted.
     */
    private void persistSongDetailsFromResponse(ResponseBody response) {
        try {
            String jsonString = response.string();
            // check for keys of a track
            if (jsonString.contains("album_id")) {
                TrackSong trackSong = gson.fromJson(jsonString, TrackSong.class);
                PersistedTrack persistedTrack = PersistedTrack.getById(trackSong.id);
                crashlytics.log("Persisting track:" + trackSong.id + " from firebase");
                if (persistedTrack == null) {
                    persistedTrack = PersistedTrack.newInstance(trackSong);
                }

                // Reuses or creates the track's mixtape and fills in any missing cover size from
                // the fetched album. The covers are also saved for Glide.
                PersistedMixtape mixtape = PersistedMixtape.mixtapeWithIdentifier(trackSong.albumId);
                Mixtape mixtapeModel = trackSong.album.toMixtape();
                if (mixtape == null) {
                    mixtape = new PersistedMixtape(mixtapeModel);
                    mixtape.save();
                }

                if (mixtape.getCoverLarge() == null || mixtape.getCoverMedium() == null || mixtape.getCoverThumb() == null) {
                    PersistedMixtape.updateCovers(mixtape, mixtapeModel);
                }
                DownloadHelper.saveMixtapeCoversToGlide(this, mixtapeModel);

                // check if artist/mixtape link is saved
                for (Artist artist : mixtapeModel.artists) {
                    PersistedArtist persistedArtist = PersistedArtist.artistWithIdentifier(artist.id);
                    if (persistedArtist == null) {
                        persistedArtist = new PersistedArtist(artist);
                        persistedArtist.save();
                    }
                    PersistedLinkArtistMixtape link = PersistedLinkArtistMixtape.find(mixtape, persistedArtist);
                    if (link == null) {
                        link = new PersistedLinkArtistMixtape(mixtape, persistedArtist);
                        link.save();
                    }

                    persistedTrack.setMixtape(mixtape);
                    persistedTrack.save();
                }
            } else {
                // Reuses or creates the persisted single, fills in any missing cover size and
                // saves its covers for Glide.
                SingleSong single = gson.fromJson(jsonString, SingleSong.class);
                PersistedSingle persistedSingle = PersistedSingle.getById(single.id);
                crashlytics.log("Persisting single:" + single.id + " from firebase");
                if (persistedSingle == null) {
                    persistedSingle = new PersistedSingle(single);
                    persistedSingle.save();
                }

                if (persistedSingle.getCoverLarge() == null || persistedSingle.getCoverMedium() == null || persistedSingle.getCoverSmall() == null) {
                    PersistedSingle.updateCovers(persistedSingle, single);
                }
                DownloadHelper.saveSingleCoversToGlide(this, single);
            }
        } catch (IOException exception) {
            Timber.e(exception);
        }
    }

    /**
     * When both a track and a single carry this id, the track is added. When neither exists,
     * nothing is added.
     */
    private void persistSongToPlaylist(int trackIdLong, PersistedPlaylist playlist) {
        PersistedTrack persistedTrack = PersistedTrack.getById(trackIdLong);
        PersistedSingle persistedSingle = PersistedSingle.getById(trackIdLong);
        if (persistedTrack != null) {
            PersistedPlaylistSong.addTrackToLocalPlaylist(playlist, persistedTrack);
        } else if (persistedSingle != null) {
            PersistedPlaylistSong.addSingleToLocalPlaylist(playlist, persistedSingle);
        }
    }

    /**
     * Hides the container, then removes the bar fragment if one was added. Clearing the field lets
     * a later createPlayerBar add a new one.
     */
    private void removePlayerBar() {
        hidePlayerBar();
        if (mPlayerBar != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .remove(mPlayerBar)
                    .commitAllowingStateLoss();
            mPlayerBar = null;
        }
    }

    /**
     * setPersistenceEnabled must run before the database instance is used for anything else, or it
     * throws DatabaseException. The static flag keeps later activity instances from calling it
     * again, and a throw is recorded without setting the flag.
     */
    private void setupFirebaseDatabase(String firebaseAppName) {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(FirebaseApp.getInstance(firebaseAppName));
        if (!FirebaseUtils.isFirebaseDatabasePersistenceEnabled) {
            try {
                firebaseDatabase.setPersistenceEnabled(true);
                FirebaseUtils.isFirebaseDatabasePersistenceEnabled = true;
            } catch (DatabaseException exception) {
                crashlytics.recordException(exception);
                Timber.e(exception);
            }
        }
    }

    private void setupIntercom() {
        // Requires SyvezaApplication.currentUser to be set. onResponse sets it immediately
        // before calling this.
        User user = SyvezaApplication.currentUser;

        // Registers the user with Intercom by id and email, then sends the username and premium
        // status as custom attributes, and finally stores the user in prefs.
        Registration registration = Registration.create()
                .withUserId(String.valueOf(user.id))
                .withEmail(user.getEmail());
        Intercom.client().registerIdentifiedUser(registration);

        UserAttributes userAttributes = new UserAttributes.Builder()
                .withCustomAttribute("username", user.username)
                .withCustomAttribute("paid_subscriber", appPrefs.isPremiumAccount())
                .build();

        Intercom.client().updateUser(userAttributes);

        appPrefs.setCurrentUser(user);
    }

    /**
     * Only ever shows the container; hiding is left to hidePlayerBar. With an empty frame or the
     * player fragment in it, visibility is left unchanged.
     */
    private void showPlayerbar(FragmentManager fragmentManager) {
        Fragment visibleFragment = fragmentManager
                .findFragmentById(R.id.content_frame);

        if (visibleFragment != null && !(visibleFragment instanceof PlayerFragment)) {
            playerBarContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showRatingDialog() {
        // Records this launch for the library's counters. The two Config arguments are the
        // library's install-days and launch-count thresholds, and the dialog appears only once
        // both are met. Each button choice is logged as its own analytics event.
        RateThisApp.onCreate(this);

        RateThisApp.Config config = new RateThisApp.Config(5, 20);

        config.setTitle(R.string.rate_dialog_title);
        config.setMessage(R.string.rate_dialog_body_message);
        config.setNoButtonText(R.string.rate_dialog_no);
        config.setYesButtonText(R.string.rate_dialog_yes);
        config.setUrl("https://play.google.com/store/apps/details?id=com.torviria.syveza");

        RateThisApp.init(config);
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                firebaseAnalytics.logEvent("rate_dialog_yes", null);
            }

            @Override
            public void onNoClicked() {
                firebaseAnalytics.logEvent("rate_dialog_no", null);
            }

            @Override
            public void onCancelClicked() {
                firebaseAnalytics.logEvent("rate_dialog_cancel", null);
            }
        });

        RateThisApp.showRateDialogIfNeeded(this, R.style.Theme_Syveza_AlertDialog);
    }


    /**
     * Manage connection to Audio Service
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            AudioService.LocalBinder localBinder = (AudioService.LocalBinder) binder;
            mAudioService = localBinder.getService();

            if (mAudioService.isPlayingOrPaused()) {
                createPlayerBar();
                if (mShowPlayer) {
                    mShowPlayer = false;
                    showPlayer();
                }
            } else {
                removePlayerBar();
            }

            // The launch intent's deep link is handled once the service can play. Its action is
            // then cleared, so the rebind in every later onStart does not handle the same link
            // again.
            if (getIntent() != null) {
                handleDeeplink(getIntent());
                getIntent().setAction(null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mAudioService = null;
        }
    };

    @Override
    public void bindNavigation(@NotNull Toolbar toolbar,
                               @Nullable String title,
                               boolean setHasUpButton,
                               boolean showBottomNav,
                               boolean isInPlayer) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            throw new IllegalStateException("Fragment must have a toolbar!");
        }

        actionBar.setTitle(title);

        if (setHasUpButton) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                onBackPressed();
            });
        }

        if (showBottomNav && shouldShowBottomNav()) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

}
