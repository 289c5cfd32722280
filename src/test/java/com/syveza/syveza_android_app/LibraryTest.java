package com.syveza.syveza_android_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.firebase.FirebasePlaylist;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LibraryTest {

    private MainActivity start() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        check(activity, () -> Host.texts(activity).contains("Concrete Gold"), 20000);
        return activity;
    }

    /** Opens Concrete Gold from Explore and taps its add-to-library button. */
    private void addConcreteGold(MainActivity activity) {
        click(activity, "Concrete Gold");
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 20000);
        View add = activity.findViewById(R.id.imageview_mixtapedetail_addtolibrary);
        check(activity, () -> add.getVisibility() == View.VISIBLE && add.isEnabled(), 5000);
        add.performClick();
        waitFor(() -> false, 300);
    }

    private void openLibraryTab(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_library);
        check(activity, () -> activity.findViewById(R.id.viewpager_library) != null, 5000);
        ((ViewPager) activity.findViewById(R.id.viewpager_library)).setCurrentItem(tab);
        waitFor(() -> false, 500);
    }

    @Test
    public void aMixtapeAddedFromItsDetailsShowsInTheLibraryTab() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);

        openLibraryTab(activity, 0);

        check(activity, () -> Host.texts(activity).contains("Concrete Gold")
                && !Host.texts(activity).contains("New Mixtapes"), 5000);
    }

    @Test
    public void aCompletedDownloadShowsUnderTheDownloadedOnlyFilter() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        View download = activity.findViewById(R.id.imageview_mixtapedetail_download);
        check(activity, () -> download.getVisibility() == View.VISIBLE, 5000);
        download.performClick();

        assertEquals(3, Host.completeDownloads());
        check(activity, () -> DownloadHelper.isSongDownloaded(activity, 1012), 5000);

        openLibraryTab(activity, 2);
        View filter = activity.findViewById(R.id.switch_downloads_filter);
        filter.setPressed(true);
        filter.performClick();
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 5000);
    }

    @Test
    public void aNewPlaylistGetsTheSongPickedForIt() throws Exception {
        MainActivity activity = start();
        addConcreteGold(activity);
        openLibraryTab(activity, 3);

        activity.findViewById(R.id.fab_playlists_newplaylist).performClick();
        waitFor(() -> false, 300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.playlist_name)).setText("Road Trip");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 5000);
        // Every song starts selected; Slow Roll is left out.
        click(activity, "Slow Roll");
        activity.findViewById(R.id.textview_selecttracks_main).performClick();

        waitFor(() -> false, 500);
        click(activity, "Road Trip");
        check(activity, () -> Host.texts(activity).contains("Road Trip")
                && Host.texts(activity).contains("Bayou Lights") && !Host.texts(activity).contains("Slow Roll"), 5000);

        // The playlist reached the user's tree with the two songs.
        List<String> stored = new ArrayList<>();
        FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot playlist : snapshot.getChildren()) {
                            FirebasePlaylist value = playlist.getValue(FirebasePlaylist.class);
                            stored.add(value.title + " " + new TreeSet<>(value.tracks.keySet()));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        check(activity, () -> stored.contains("Road Trip [1011, 1013]"), 5000);
    }

    @Test
    public void historyListsAListenedTrack() throws Exception {
        MainActivity activity = start();
        click(activity, "Concrete Gold");
        check(activity, () -> Host.texts(activity).contains("Bayou Lights"), 20000);
        click(activity, "Bayou Lights");
        // The listen is logged after a few seconds of playback.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> false, 50);
        }

        openLibraryTab(activity, 3);
        click(activity, "Listening History");
        // The row, not the player bar, shows the track resolved from the logged id.
        check(activity, () -> find(activity.findViewById(R.id.recycler_playlistdetails), "Bayou Lights") != null, 10000);
    }

    /** Host.waitFor, with the platform telling new network callbacks that the network is up, and time passing. */
    private static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        return Host.waitFor(() -> {
            Host.announceNetwork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, timeoutMillis);
    }

    private static void check(Activity activity, BooleanSupplier condition, long timeoutMillis) {
        boolean held = waitFor(condition, timeoutMillis);
        assertTrue("the screen shows " + Host.texts(activity), held);
    }

    private static void click(Activity activity, String text) {
        check(activity, () -> find(activity.getWindow().getDecorView(), text) != null, 10000);
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue("nothing clickable shows " + text + " in " + Host.texts(activity), view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
