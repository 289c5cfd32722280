/*
 * Robolectric tests that drive MainActivity's library features end to end, from adding the
 * Concrete Gold mixtape on Explore through downloads, playlists, history and sync with the
 * signed-in user's database tree. Each test first calls start(controller), which prepares Host,
 * signs in, builds the activity and waits for Explore to list Concrete Gold. Screens are then
 * worked through text lookups: click, tap, rowMenu and name find a view by its shown text and
 * climb to the ancestor that takes the click. Every wait goes through the local waitFor, which
 * announces the network and advances the main looper on each poll, and check turns a timeout into
 * a failure that lists the screen's texts. The user's tree is shared by all tests, so several
 * tests delete what they added, and treeHas and songsOf read it with single-value listeners and
 * flag arrays polled until the callback lands.
 */
package com.syveza.syveza_android_app;

import static com.syveza.syveza_android_app.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.firebase.FirebasePlaylist;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;
import com.syveza.syveza_android_app.model.persistent.ActiveDownload;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.player.IPlayerDataProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

/**
 * The qualifiers give every test a 360dp-wide, 780dp-tall screen, so which rows a RecyclerView
 * lays out, and so which texts find() can reach, stays the same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LibraryTest {

    /**
     * JUnit runs this after every test, including one whose assertion failed.
     */
    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Builds a fresh controller, for tests that never need to pause or destroy the activity
     * themselves.
     */
    private MainActivity start() throws Exception {
        return start(Robolectric.buildActivity(MainActivity.class));
    }

    /** Opens Concrete Gold from Explore and taps its add-to-library button. */
    private void addConcreteGold(MainActivity activity) {
        click(activity, "Concrete Gold");
        // Slow Roll appearing shows that the details screen has loaded its track list; the 20
        // second limit covers that first load.
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 20000);
        View add = activity.findViewById(R.id.imageview_mixtapedetail_addtolibrary);
        // The click waits until the button is both visible and enabled instead of relying on a
        // fixed delay.
        check(activity, () -> add.getVisibility() == View.VISIBLE && add.isEnabled(), 5000);
        add.performClick();
        // A condition that is never true makes waitFor a timed pause: here about 300 ms of polls,
        // each announcing the network and idling the main looper, so the add's work can run before
        // the caller goes on.
        waitFor(() -> false, 300);
    }

    /**
     * The tests use tab 0 for mixtapes, 2 for songs and 3 for playlists, as their later checks
     * show.
     */
    private void openLibraryTab(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_library);
        // The library ViewPager exists only once the library screen is attached; without this
        // wait, the cast and setCurrentItem below would run on null.
        check(activity, () -> activity.findViewById(R.id.viewpager_library) != null, 5000);
        ((ViewPager) activity.findViewById(R.id.viewpager_library)).setCurrentItem(tab);
        // The pause gives the chosen page time to load before the caller looks for its texts.
        waitFor(() -> false, 500);
    }

    @Test
    public void aMixtapeAddedFromItsDetailsShowsInTheLibraryTab() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);

        openLibraryTab(activity, 0);

        // The absence of "New Mixtapes" shows that Explore has left the screen, so the Concrete
        // Gold match can only come from the library tab.
        check(activity, () -> Host.texts(activity).contains("Concrete Gold")
                && !Host.texts(activity).contains("New Mixtapes"), 5000);
    }

    @Test
    public void aFullRecentlyAddedPlaylistGivesUpItsOldestSongsForNewOnes() throws Exception {
        MainActivity activity = start();
        // The library that the start's sync brought back (earlier tests' adds) loses Concrete Gold's tracks, and
        // Recently Added holds only the 25 songs added here.
        waitFor(() -> false, 2000);
        // Deleting the local tracks means the add below stores them again, so they land in
        // Recently Added as new songs.
        for (int id = 1011; id <= 1013; id++) {
            PersistedTrack track = PersistedTrack.getById(id);
            if (track != null) {
                track.delete();
            }
        }
        PersistedPlaylist recent = PersistedPlaylist.getRecentlyAddedPlaylist();
        for (PersistedPlaylistSong song : PersistedPlaylistSong.getAllSongsForPlaylist(recent)) {
            song.delete();
        }
        List<Long> older = new ArrayList<>();
        // Exactly 25 singles fill the playlist, so each of the three tracks added next has to push
        // out an older song.
        for (int i = 0; i < 25; i++) {
            PersistedSingle single = new PersistedSingle();
            single.save();
            PersistedPlaylistSong.addSingleToLocalPlaylist(recent, single);
            older.add(single.getId());
        }
        addConcreteGold(activity);

        // Its three tracks take the places of the three oldest songs.
        check(activity, () -> PersistedPlaylistSong.getAllSongsForPlaylist(recent).stream()
                .filter(song -> song.getTrack() != null).count() == 3, 20000);
        List<PersistedPlaylistSong> songs = PersistedPlaylistSong.getAllSongsForPlaylist(recent);
        // The count stays 25: three tracks came in and three singles went out.
        assertEquals(25, songs.size());
        // Worked through: the singles' ids are older[0] to older[24], the three oldest (older[0],
        // older[1], older[2]) were dropped, so the first remaining row holds older[3].
        assertEquals(older.get(3), (Long) songs.get(0).getSingle().getId());
    }

    @Test
    public void aCompletedDownloadShowsUnderTheDownloadedOnlyFilter() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        View download = activity.findViewById(R.id.imageview_mixtapedetail_download);
        check(activity, () -> download.getVisibility() == View.VISIBLE, 5000);
        // Starts downloads for the mixtape's tracks.
        download.performClick();

        // The three finished downloads match the three tracks of Concrete Gold.
        assertEquals(3, Host.completeDownloads());
        // Id 1012 is Slow Roll, the song the filter check below looks for.
        check(activity, () -> DownloadHelper.isSongDownloaded(activity, 1012), 5000);

        openLibraryTab(activity, 2);
        View filter = activity.findViewById(R.id.switch_downloads_filter);
        filter.setPressed(true);
        // With the switch on, only downloaded songs stay listed, so Slow Roll showing proves that
        // its completed download is counted.
        filter.performClick();
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 5000);
    }

    @Test
    public void theSongsTabSkipsAQueuedDownloadThatHasNoRecord() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        // A song queued twice and then stopped leaves one request running with no record.
        activity.getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(Uri.parse(
                Host.appPrefs().getServerAddress() + "/nothing")));
        openLibraryTab(activity, 2);
        // Slow Roll still showing proves the songs tab loaded despite the request that has no
        // record.
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 5000);
    }

    @Test
    public void aNewPlaylistGetsTheSongPickedForIt() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        openLibraryTab(activity, 3);

        // The button opens the playlist name dialog, which getLatestDialog then returns.
        activity.findViewById(R.id.fab_playlists_newplaylist).performClick();
        waitFor(() -> false, 300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.playlist_name)).setText("Road Trip");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Slow Roll showing means the track selection screen for the new playlist is open.
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 5000);
        // Every song starts selected; Slow Roll is left out.
        click(activity, "Slow Roll");
        // Confirms the selection, which now holds 1011 and 1013.
        activity.findViewById(R.id.textview_selecttracks_main).performClick();

        waitFor(() -> false, 500);
        click(activity, "Road Trip");
        check(activity, () -> Host.texts(activity).contains("Road Trip")
                && Host.texts(activity).contains("Bayou Lights") && !Host.texts(activity).contains("Slow Roll"), 5000);

        // The playlist reached the user's tree with the two songs.
        List<String> stored = new ArrayList<>();
        // Reads the user's playlists once; a playlist's track keys are song ids.
        FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot playlist : snapshot.getChildren()) {
                            FirebasePlaylist value = playlist.getValue(FirebasePlaylist.class);
                            // The TreeSet sorts the keys so the string can be compared with a
                            // fixed text: title "Road Trip" with keys 1013 and 1011 gives "Road
                            // Trip [1011, 1013]".
                            stored.add(value.title + " " + new TreeSet<>(value.tracks.keySet()));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The listener fills the list asynchronously, so the check polls until the callback has
        // run.
        check(activity, () -> stored.contains("Road Trip [1011, 1013]"), 5000);
    }

    @Test
    public void historyListsAListenedTrackAndPlaysIt() throws Exception {
        MainActivity activity = start();
        click(activity, "Concrete Gold");
        check(activity, () -> Host.texts(activity).contains("Bayou Lights"), 20000);
        click(activity, "Bayou Lights");
        // The listen is logged after a few seconds of playback.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> false, 50);
        }

        activity.findViewById(R.id.button_next_track).performClick();
        // Once playback has moved off 1013, the final check can only pass if the history row
        // starts it again.
        check(activity, () -> Host.audioService().getActiveTrack().getId() != 1013, 5000);

        openLibraryTab(activity, 3);
        click(activity, "Listening History");
        // The row, not the player bar, shows the track resolved from the logged id.
        check(activity, () -> find(activity.findViewById(R.id.recycler_playlistdetails), "Bayou Lights") != null, 10000);
        // Playing it from there.
        View row = find(activity.findViewById(R.id.recycler_playlistdetails), "Bayou Lights");
        // The matched view is the title's TextView; the loop climbs to the row that takes the
        // click.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Besides the active track, the check expects the player fragment to be open.
        check(activity, () -> Host.audioService().getActiveTrack().getId() == 1013
                && activity.getSupportFragmentManager().findFragmentByTag("player_fragment") != null, 5000);
    }

    @Test
    public void startSyncUploadsTheLibraryFetchesTheTreesTracksAndDropsOnesTheServerLost() throws Exception {
        // The controller is kept so the first activity can be torn down before the second starts.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = start(first);
        // The first sync has to finish before the tree is edited, or it could overwrite the edits
        // below.
        check(activity, () -> Host.appPrefs().isInitialFirebaseSyncDone(), 10000);
        addConcreteGold(activity);
        // Another device put Ember and a track the server has since lost in the tree; the tree has not seen Slow Roll,
        // and this device's first sync is still to run.
        DatabaseReference tracks = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("tracks");
        tracks.child("1012").removeValue();
        tracks.child("1033").setValue(1033);
        tracks.child("4099").setValue(4099);
        // Clearing the flag makes the next start run the first sync again.
        Host.appPrefs().setIsInitialFirebaseSyncDone(false);
        // Only one MainActivity stays alive when the next one is built.
        first.pause().stop().destroy();

        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class);
        MainActivity second = start(next);
        // Track 1033 being saved locally shows that the first sync fetched the tree's tracks.
        check(second, () -> Host.appPrefs().isInitialFirebaseSyncDone() && PersistedTrack.getById(1033) != null, 10000);
        // The library's 1012 is back in the tree, so the first sync uploaded the library.
        assertTrue(treeHas("tracks/1012"));
        // The first sync leaves 4099 in place; dropping it is left to a later start.
        assertTrue(treeHas("tracks/4099"));
        next.pause().stop().destroy();

        // With the first sync done, the next start's listeners drop the id the server answers 404.
        MainActivity third = start(Robolectric.buildActivity(MainActivity.class));
        // The third start's listeners remove 4099 from the tree.
        check(third, () -> !treeHas("tracks/4099"), 10000);
        openLibraryTab(third, 2);
        // Ember is the tree's track 1033, now in the songs tab.
        check(third, () -> Host.texts(third).contains("Ember"), 5000);
        // Ember leaves the shared tree, so that later tests' libraries do not hold it.
        tracks.child("1033").removeValue();
    }

    @Test
    public void aDownloadedSongPlaysFromItsFileAndLeavesWhenRemovedFromTheLibrary() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        // Downloads the mixtape's tracks so Slow Roll has a local file to play from.
        activity.findViewById(R.id.imageview_mixtapedetail_download).performClick();
        Host.completeDownloads();
        check(activity, () -> DownloadHelper.isSongDownloaded(activity, 1012), 5000);
        openLibraryTab(activity, 2);

        click(activity, "Slow Roll");
        // The player's data source equals the downloaded file's path, so playback comes from the
        // file and not from a stream.
        check(activity, () -> Host.audioService().getMediaPlayer() != null && DataSource.toDataSource(
                DownloadHelper.getTrackPath(activity, 1012)).equals(
                shadowOf(Host.audioService().getMediaPlayer()).getDataSource()), 5000);

        // Closes the player so the songs tab's rows can be reached again.
        back(activity);
        rowMenu(activity, "Slow Roll", R.id.imageview_librarysongitem_menu, "Remove from library");
        // The removal is made once the undo snackbar has gone.
        check(activity, () -> !treeHas("tracks/1012"), 10000);
        // Removal also clears the local track and its downloaded file.
        assertTrue(PersistedTrack.getById(1012) == null && !DownloadHelper.isSongDownloaded(activity, 1012));
        // The search is limited to the ViewPager so a title shown elsewhere, such as in the player
        // bar, does not count.
        check(activity, () -> find(activity.findViewById(R.id.viewpager_library), "Slow Roll") == null, 5000);
    }

    @Test
    public void settingsDownloadsTheMissingSongsAndCancelsDownloads() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        openLibraryTab(activity, 0);
        // Opens settings through the activity's options menu.
        shadowOf(activity).clickMenuItem(R.id.navigation_settings);
        waitFor(() -> false, 500);
        // With nothing downloading, the cancel entry is not shown.
        assertTrue(activity.findViewById(R.id.textview_settings_canceldownloads).getVisibility() != View.VISIBLE);
        click(activity, "Download missing tracks");
        // Three active downloads: one for each of the mixtape's tracks, none of which had been
        // downloaded.
        check(activity, () -> ActiveDownload.getNumberOfActiveDownloads() == 3, 5000);

        // Leaving and reopening settings brings back a screen that shows the cancel entry, which
        // click needs to find by its text.
        back(activity);
        shadowOf(activity).clickMenuItem(R.id.navigation_settings);
        click(activity, "Cancel downloads");
        check(activity, () -> ActiveDownload.getNumberOfActiveDownloads() == 0, 5000);
        // No downloads are left to finish after the cancel.
        assertEquals(0, Host.completeDownloads());
    }

    @Test
    public void thePlaylistsMenuRenamesDuplicatesShufflesDownloadsAndDeletes() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        // Made from the open mixtape details, holding 1012 and 1013.
        newPlaylist(activity, "Menu 4001", "Slow Roll", "Bayou Lights");
        openLibraryTab(activity, 3);

        rowMenu(activity, "Menu 4001", R.id.imageview_playlists_more, "Rename");
        name("Renamed 4001");
        // Renaming keeps the tree's song ids unchanged.
        check(activity, () -> Host.texts(activity).contains("Renamed 4001")
                && Set.of("1012", "1013").equals(songsOf("Renamed 4001")), 5000);

        rowMenu(activity, "Renamed 4001", R.id.imageview_playlists_more, "Duplicate");
        name("Copy 4001");
        check(activity, () -> Host.texts(activity).contains("Copy 4001")
                && Set.of("1012", "1013").equals(songsOf("Copy 4001")), 5000);

        rowMenu(activity, "Copy 4001", R.id.imageview_playlists_more, "Shuffle");
        // Shuffle starts playing one of the playlist's two songs, in either order.
        check(activity, () -> Host.audioService().getActiveTrack() != null
                && List.of(1012, 1013).contains(Host.audioService().getActiveTrack().getId()), 5000);
        back(activity);

        rowMenu(activity, "Copy 4001", R.id.imageview_playlists_more, "Download");
        // The selection screen opens with both of the playlist's songs picked.
        check(activity, () -> Host.texts(activity).contains("2 selected"), 5000);
        activity.findViewById(R.id.textview_selecttracks_main).performClick();
        // Confirming the selection queues two downloads, which complete here.
        assertEquals(2, Host.completeDownloads());

        openLibraryTab(activity, 3);
        rowMenu(activity, "Copy 4001", R.id.imageview_playlists_more, "Delete playlist");
        // songsOf returns null once no playlist in the tree has the title.
        check(activity, () -> songsOf("Copy 4001") == null, 10000);
    }

    @Test
    public void playlistDetailsAddsRemovesSharesShufflesDuplicatesAndPlays() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        newPlaylist(activity, "Details 4002", "Slow Roll");
        openLibraryTab(activity, 3);
        click(activity, "Details 4002");
        // The details screen is open once its list shows Slow Roll.
        check(activity, () -> find(activity.findViewById(R.id.recycler_playlistdetails), "Slow Roll") != null, 5000);

        // Adding from the library's songs, every one picked at first.
        shadowOf(activity).clickMenuItem(R.id.action_add);
        check(activity, () -> Host.texts(activity).contains("Bayou Lights"), 5000);
        activity.findViewById(R.id.textview_selecttracks_main).performClick();
        // containsAll holds however the tree's keys are ordered; the list must also show Bayou
        // Lights.
        check(activity, () -> songsOf("Details 4002").containsAll(Set.of("1011", "1012", "1013"))
                && find(activity.findViewById(R.id.recycler_playlistdetails), "Bayou Lights") != null, 5000);

        rowMenu(activity, "Slow Roll", R.id.imagebutton_recycleritemsong_menu, "Remove from playlist");
        check(activity, () -> !songsOf("Details 4002").contains("1012")
                && find(activity.findViewById(R.id.recycler_playlistdetails), "Slow Roll") == null, 5000);

        // The last row, below the removed song, plays its own song.
        ViewGroup rows = activity.findViewById(R.id.recycler_playlistdetails);
        // The row taken is the recycler's last laid-out child, whatever song it holds.
        View last = rows.getChildAt(rows.getChildCount() - 1);
        // The title is read before the click so the check can compare it with the playing track.
        String lastSong = ((TextView) last.findViewById(R.id.textview_recycleritemsong_primarytext)).getText().toString();
        last.performClick();
        check(activity, () -> lastSong.equals(Host.audioService().getActiveTrack().getTitle()), 5000);
        back(activity);

        rowMenu(activity, "Bayou Lights", R.id.imagebutton_recycleritemsong_menu, "Share");
        // Share starts a chooser intent, which the shadow records instead of launching.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity).clickMenuItem(R.id.action_shuffle);
        check(activity, () -> Host.audioService().getActiveTrack() != null && Host.audioService().isPlaying(), 5000);
        // The shuffled queue holds the songs left, without the removed Slow Roll.
        IPlayerDataProvider queue = Host.audioService().getData();
        // A TreeSet collects the queued ids so the comparison ignores shuffle order.
        Set<Integer> queued = new TreeSet<>();
        for (int i = 0; i < queue.getTrackCount(); i++) {
            queued.add(queue.getTrackInfo(i).getId());
        }
        // Only 1011 and 1013 are queued, so the removed 1012 left the queue too.
        assertEquals(Set.of(1011, 1013), queued);
        back(activity);

        shadowOf(activity).clickMenuItem(R.id.action_duplicate);
        name("Twin 4002");
        check(activity, () -> songsOf("Twin 4002") != null && songsOf("Twin 4002").contains("1013")
                && Host.texts(activity).contains("Twin 4002"), 5000);
        // findViewById on the recycler returns the first matching descendant, which is the top
        // row's title.
        String firstSong = ((TextView) activity.findViewById(R.id.recycler_playlistdetails)
                .findViewById(R.id.textview_recycleritemsong_primarytext)).getText().toString();
        activity.findViewById(R.id.fab_playlistdetails_play).performClick();
        // The play button starts the duplicate from its first song.
        check(activity, () -> Host.audioService().getMediaPlayer().isPlaying()
                && firstSong.equals(Host.audioService().getActiveTrack().getTitle()), 5000);
    }

    @Test
    public void songsAreAddedToAPlaylistFromDetailsLibraryAndPlayerAndItsSnackbarOpensIt() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        // From a track in the mixtape's details, into a new playlist.
        newPlaylist(activity, "Adds 4003", "Slow Roll");

        // From the player's menu.
        click(activity, "Bayou Lights");
        // The player screen is open once its menu button exists.
        check(activity, () -> activity.findViewById(R.id.button_menu) != null, 5000);
        activity.findViewById(R.id.button_menu).performClick();
        tap(activity, "Add to playlist");
        tap(activity, "Adds 4003");
        // The player added Bayou Lights (1013) to the playlist that already held 1012.
        check(activity, () -> Set.of("1012", "1013").equals(songsOf("Adds 4003")), 5000);
        back(activity);

        // From the library's mixtape menu, picking its songs.
        openLibraryTab(activity, 0);
        rowMenu(activity, "Concrete Gold", R.id.imageview_librarymixtapeitem_menu, "Add to playlist");
        tap(activity, "Adds 4003");
        // The picker opens with all three of the mixtape's songs selected.
        check(activity, () -> Host.texts(activity).contains("3 selected"), 5000);
        activity.findViewById(R.id.textview_selecttracks_main).performClick();
        // The ids are keys in the tree, so adding 1012 and 1013 again leaves three songs, not
        // five.
        check(activity, () -> Set.of("1011", "1012", "1013").equals(songsOf("Adds 4003")), 5000);

        // From the library's song menu into a new one, whose snackbar opens it.
        openLibraryTab(activity, 2);
        rowMenu(activity, "Bayou Lights", R.id.imageview_librarysongitem_menu, "Add to playlist");
        tap(activity, "New Playlist");
        name("Library 4003");
        // Taps the snackbar's action, which opens the new playlist.
        tap(activity, "GO TO PLAYLIST");
        check(activity, () -> find(activity.findViewById(R.id.recycler_playlistdetails), "Bayou Lights") != null
                && Host.texts(activity).contains("Library 4003") && Set.of("1013").equals(songsOf("Library 4003")), 5000);
    }

    @Test
    public void playlistChangesInTheTreeAreBroughtBack() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = start(first);
        check(activity, () -> Host.appPrefs().isInitialFirebaseSyncDone(), 10000);
        addConcreteGold(activity);
        // Passing the mixtape's title makes rowMenu climb from the header until an ancestor holds
        // a track menu, then use the first such menu findViewById returns in it.
        newPlaylist(activity, "Remote 4004", "Concrete Gold", "Slow Roll");
        first.pause().stop().destroy();

        // On the next start, another device swaps Slow Roll for Bayou Lights.
        MainActivity again = start(Robolectric.buildActivity(MainActivity.class));
        // Gives the start's sync time to run before the tree is edited.
        waitFor(() -> false, 1000);
        // Looks up the local playlist's id in the tree by its name; get() throws if it is not
        // stored locally.
        DatabaseReference playlist = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists")
                .child(PersistedPlaylist.getAllPlayList().stream().filter(p -> "Remote 4004".equals(p.getName()))
                        .findFirst().get().getFirebaseId()).child("tracks");
        playlist.child("1012").removeValue();
        playlist.child("1013").setValue(1013);

        openLibraryTab(again, 3);
        click(again, "Remote 4004");
        // The details reflect the tree's edit: Bayou Lights in, Slow Roll out.
        check(again, () -> find(again.findViewById(R.id.recycler_playlistdetails), "Bayou Lights") != null
                && find(again.findViewById(R.id.recycler_playlistdetails), "Slow Roll") == null, 10000);
    }

    @Test
    public void removingASingleFromTheLibraryKeepsTheArtistsOtherSingles() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.navigation_singles).performClick();
        // Run It Back showing means the singles screen has loaded.
        check(activity, () -> Host.texts(activity).contains("Run It Back"), 20000);
        waitFor(() -> false, 1000);
        // Shows every single, so both B-Side titles are listed.
        activity.findViewById(R.id.chip_singles_all).performClick();
        // Two singles of Lyric Vale, each added from the player.
        click(activity, "B-Side No. 1");
        // Waits until the player is open with its add button.
        check(activity, () -> Host.audioService().getActiveTrack() != null
                && activity.findViewById(R.id.button_add_to_library) != null, 10000);
        activity.findViewById(R.id.button_add_to_library).performClick();
        activity.findViewById(R.id.button_next_track).performClick();
        check(activity, () -> "B-Side No. 2".equals(Host.audioService().getActiveTrack().getTitle()), 5000);
        activity.findViewById(R.id.button_add_to_library).performClick();
        // B-Side No. 1 and No. 2 are stored locally as 1060 and 1061.
        check(activity, () -> PersistedSingle.exists(1060) && PersistedSingle.exists(1061), 5000);
        back(activity);

        openLibraryTab(activity, 2);
        rowMenu(activity, "B-Side No. 1", R.id.imageview_librarysongitem_menu, "Remove from library");
        check(activity, () -> !treeHas("tracks/1060"), 10000);
        // Removing 1060 keeps the artist's other single, 1061.
        assertTrue(PersistedSingle.exists(1061));
        // B-Side No. 2 leaves too, so that later tests' libraries do not hold it.
        rowMenu(activity, "B-Side No. 2", R.id.imageview_librarysongitem_menu, "Remove from library");
        check(activity, () -> !treeHas("tracks/1061"), 10000);
    }

    @Test
    public void aDuplicateNamedAfterEveryPlaylistIsListedLast() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        newPlaylist(activity, "Source 4006", "Bayou Lights");
        openLibraryTab(activity, 3);

        rowMenu(activity, "Source 4006", R.id.imageview_playlists_more, "Duplicate");
        name("Zz Copy 4006");
        RecyclerView list = activity.findViewById(R.id.recycler_playlists);
        // A RecyclerView holds views only for laid-out rows, so the check scrolls to the last
        // position first; its holder stays null until the next layout, which a later poll sees.
        check(activity, () -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
            return row != null && find(row.itemView, "Zz Copy 4006") != null;
        }, 5000);
        // Both leave the shared tree, so that later tests' playlists lists do not hold them.
        rowMenu(activity, "Zz Copy 4006", R.id.imageview_playlists_more, "Delete playlist");
        rowMenu(activity, "Source 4006", R.id.imageview_playlists_more, "Delete playlist");
        check(activity, () -> songsOf("Zz Copy 4006") == null && songsOf("Source 4006") == null, 10000);
    }

    @Test
    public void removingASongFromAPlaylistUpdatesItsHeadersCountAndRuntime() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        newPlaylist(activity, "Header 4007", "Slow Roll", "Bayou Lights");
        openLibraryTab(activity, 3);
        click(activity, "Header 4007");
        // Header of the two-song playlist: 2 songs lasting 7:11 together.
        check(activity, () -> Host.texts(activity).contains("2 songs • 7:11"), 5000);
        // The reload made on hearing that the network is up has come back.
        waitFor(() -> false, 1000);

        rowMenu(activity, "Slow Roll", R.id.imagebutton_recycleritemsong_menu, "Remove from playlist");
        // Worked through: 7:11 minus 3:25 left by Bayou Lights means the removed Slow Roll lasted
        // 3:46.
        check(activity, () -> Host.texts(activity).contains("1 song • 3:25"), 5000);
        // It leaves the shared tree, so that later tests' playlists lists do not hold it.
        back(activity);
        rowMenu(activity, "Header 4007", R.id.imageview_playlists_more, "Delete playlist");
        check(activity, () -> songsOf("Header 4007") == null, 10000);
    }

    private MainActivity start(ActivityController<MainActivity> controller) throws Exception {
        // Host is prepared and the user is signed in before setup, so the activity is created with
        // a signed-in user.
        Host.start();
        Host.signInSeededUser();
        // setup() takes the activity through create, start and resume.
        MainActivity activity = controller.setup().get();
        // Every test starts once Explore lists Concrete Gold.
        check(activity, () -> Host.texts(activity).contains("Concrete Gold"), 20000);
        return activity;
    }

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        // Gives the screen 500 ms to change after the back press.
        waitFor(() -> false, 500);
    }

    /** From the open mixtape details: the first song's menu adds it to a new playlist, the others' to that one. */
    private static void newPlaylist(MainActivity activity, String title, String first, String... more) {
        // The first song's menu leads to New Playlist, whose name dialog gets the title.
        rowMenu(activity, first, R.id.imageview_mixtapedetail_trackmenu, "Add to playlist");
        tap(activity, "New Playlist");
        name(title);
        for (String song : more) {
            rowMenu(activity, song, R.id.imageview_mixtapedetail_trackmenu, "Add to playlist");
            // Each further song is added by tapping the new playlist's title in the picker.
            tap(activity, title);
        }
        // Worked through: newPlaylist(activity, "Menu 4001", "Slow Roll", "Bayou Lights") waits
        // for 1 + 1 = 2 ids in the tree.
        check(activity, () -> songsOf(title) != null && songsOf(title).size() == 1 + more.length, 5000);
    }

    /** Types the name into the playlist name dialog and confirms it. */
    private static void name(String title) {
        // Gives the dialog time to appear before getLatestDialog reads it.
        waitFor(() -> false, 300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.playlist_name)).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the confirmed name time to take effect before the caller goes on.
        waitFor(() -> false, 300);
    }

    /** Opens the menu of the row showing the text and taps the entry. */
    private static void rowMenu(Activity activity, String text, int menuButton, String entry) {
        check(activity, () -> find(activity.getWindow().getDecorView(), text) != null, 10000);
        View row = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text; the first ancestor that holds a menu button is taken as
        // the row, and its findViewById returns the first such button inside it.
        while (row.findViewById(menuButton) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(menuButton).performClick();
        tap(activity, entry);
    }

    /** The song ids of the user's playlist with the title in the tree; null when there is none. */
    private static Set<String> songsOf(String title) {
        // Anonymous listeners can only capture effectively final locals, so the results go into a
        // list and a one-element array.
        List<Set<String>> found = new ArrayList<>();
        boolean[] read = new boolean[1];
        FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot playlist : snapshot.getChildren()) {
                            FirebasePlaylist value = playlist.getValue(FirebasePlaylist.class);
                            if (title.equals(value.title)) {
                                // A playlist with no tracks map reads as an empty set, so it is
                                // told apart from a missing playlist, which gives null.
                                found.add(value.tracks == null ? Set.of() : new TreeSet<>(value.tracks.keySet()));
                            }
                        }
                        // Set after the loop, so the wait ends only once every playlist has been
                        // scanned.
                        read[0] = true;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A cancelled read also ends the wait, and the method then returns null.
                        read[0] = true;
                    }
                });
        // Host.waitFor is called directly, without the local wrapper's network announce and looper
        // idling.
        Host.waitFor(() -> read[0], 5000);
        // When several playlists share a title, the first in the snapshot's order is returned.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Whether the signed-in user's tree holds a value at the path. */
    private static boolean treeHas(String path) {
        // has[0] holds whether a value exists, and has[1] whether the read has answered.
        boolean[] has = new boolean[2];
        FirebaseUtils.getDatabaseReferenceForCurrentUser().child(path).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // A removed or never-written path has a null value and reads as false.
                        has[0] = snapshot.getValue() != null;
                        has[1] = true;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        has[1] = true;
                    }
                });
        Host.waitFor(() -> has[1], 5000);
        // If the read never answers within 5 seconds, has[0] is still false.
        return has[0];
    }

    /** Taps the entry showing the text in the newest window that shows it: a popup menu's, a dialog's or the activity's. */
    private static void tap(Activity activity, String text) {
        View found = null;
        // Up to 100 tries of about 50 ms give the window around 5 seconds to appear.
        for (int tries = 0; found == null && tries < 100; tries++) {
            waitFor(() -> false, 50);
            // Reads the root views of all open windows from WindowManagerGlobal's mViews list
            // through reflection.
            List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                    ReflectionHelpers.loadClass(Activity.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                    "getInstance"), "mViews");
            // Scanning from the end of the list checks the newest window first, so a popup or
            // dialog wins over the activity behind it.
            for (int i = roots.size() - 1; i >= 0 && found == null; i--) {
                found = find(roots.get(i), text);
            }
        }
        assertTrue("no window shows " + text, found != null);
        View view = found;
        // Climbs to a clickable ancestor but stops at a list row, because AdapterView rows are
        // handled by their list and not by their own click.
        while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // An item click on the list, with the row's position and id, triggers what a tap on
            // that row would.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Gives the tap's effect time to show before the caller goes on.
        waitFor(() -> false, 300);
    }

    /** Host.waitFor, with the platform telling new network callbacks that the network is up, and time passing. */
    private static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        // Each poll announces the network and advances the main looper 50 ms, then tests the
        // condition.
        return Host.waitFor(() -> {
            Host.announceNetwork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, timeoutMillis);
    }

    private static void check(Activity activity, BooleanSupplier condition, long timeoutMillis) {
        boolean held = waitFor(condition, timeoutMillis);
        // On timeout the failure message lists the screen's texts.
        assertTrue("the screen shows " + Host.texts(activity), held);
    }

    private static void click(Activity activity, String text) {
        check(activity, () -> find(activity.getWindow().getDecorView(), text) != null, 10000);
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text to the first clickable ancestor, which is the view that
        // gets the click.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue("nothing clickable shows " + text + " in " + Host.texts(activity), view != null);
        view.performClick();
    }
}
