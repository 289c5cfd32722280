/*
 * Drives the player end to end under Robolectric on a fixed 360×780 dp screen. Every test first
 * calls playWired, which starts the local server, signs in the seeded user, builds MainActivity
 * and taps through Explore to Midnight Circuit and its track Wired. It returns only once the audio
 * service and its MediaPlayer both report playing. Tests then act on the player's views, its
 * notification, system broadcasts or the main looper's clock, and check the audio service, the
 * intents started or the fragment shown in R.id.content_frame. Because loading and playback run
 * asynchronously, most checks poll through Host.waitFor with a millisecond limit, and settle runs
 * after each test.
 */
package com.syveza.syveza_android_app;

import static com.syveza.syveza_android_app.Host.find;
import static com.syveza.syveza_android_app.Host.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;
import com.syveza.syveza_android_app.features.search.SearchFragmentTest;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig;
import com.syveza.syveza_android_app.player.PlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The fixed w360dp-h780dp qualifiers give each test the same screen geometry, which the seek bar's
 * width and the avatar-below-toolbar check depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PlaybackTest {

    /**
     * JUnit runs this after every test, passed or failed, so Host.settle gets its turn before the
     * next test starts the server again.
     */
    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void playingAMixtapeTrackPlaysItAndShowsItInThePlayerBar() throws Exception {
        // playWired returns only once Wired is playing, so the service's active track is already
        // set when it is read here.
        MainActivity activity = playWired();
        assertEquals("Wired", Host.audioService().getActiveTrack().getTitle());

        // Leaving the full player shows the bar with the playing track; tapping the bar opens the player again.
        activity.onBackPressed();
        // Back shows Midnight Circuit's details again; as in playWired, they load only once their
        // network callback hears the network announced.
        detailsLoad(activity);
        View bar = activity.findViewById(R.id.player_bar_container);
        TextView barTitle = activity.findViewById(R.id.textview_playerbar_title);
        // Polls up to 5 s for the bar to be visible with the title Wired; contentEquals compares
        // the CharSequence from getText without converting it to a String.
        assertTrue(Host.waitFor(() -> bar.getVisibility() == View.VISIBLE && "Wired".contentEquals(barTitle.getText()), 5000));
        ((ViewGroup) bar).getChildAt(0).performClick();
        // The reopened player must be the fragment in content_frame and show both the title and
        // the 3:07 duration text.
        assertTrue(Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof PlayerFragment && Host.texts(activity).containsAll(List.of("Wired", "3:07")), 5000));
    }

    @Test
    public void nextAndPreviousInThePlayerMoveInTheMixtapesQueue() throws Exception {
        MainActivity activity = playWired();
        // R.id.title is the player's track title, read again after each button press.
        TextView title = activity.findViewById(R.id.title);

        // Wired is the last playable track of Midnight Circuit (Last Train Home is unlicensed): next wraps around.
        activity.findViewById(R.id.button_next_track).performClick();
        // Both the new title and a playing MediaPlayer are required, so a title change without
        // playback fails the check.
        assertTrue(Host.waitFor(() -> "Intro (Power Up)".contentEquals(title.getText())
                && Host.audioService().getMediaPlayer().isPlaying(), 5000));

        // Previous from the first track steps back across the wrap to Wired, again with playback
        // running.
        activity.findViewById(R.id.button_previous_track).performClick();
        assertTrue(Host.waitFor(() -> "Wired".contentEquals(title.getText())
                && Host.audioService().getMediaPlayer().isPlaying(), 5000));
    }

    @Test
    public void draggingTheSeekBarToItsMiddleSeeksToHalfTheTrack() throws Exception {
        MainActivity activity = playWired();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        // Polls until layout gives the bar a width; before that getWidth() / 2 would be 0 and the
        // tap would land at the bar's start.
        assertTrue(Host.waitFor(() -> bar.getWidth() > 0, 5000));

        // The drag ends in the bar's middle.
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same x, half the width in, with y 1 and meta state 0; the test
        // expects this tap alone to move the player's position.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));

        // Worked example: for a 187000 ms track, half is 93500, and the position must be within
        // half / 10 = 9350 ms of it, so between 84151 and 102849.
        int half = Host.audioService().getTrackDuration() / 2;
        int position = Host.audioService().getCurrentPosition();
        // The message shows the position and 2 * half, the duration rounded down to an even
        // number.
        assertTrue("at " + position + " of " + 2 * half, Math.abs(position - half) < half / 10);
    }

    @Test
    public void pauseFromTheNotificationPausesPlayback() throws Exception {
        playWired();
        // The notification is read from the service's NotificationManager shadow; get(0) takes the
        // first one posted, so the player's notification must already be there.
        NotificationManager manager = (NotificationManager) Host.audioService().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        // Sends the PendingIntent of each action titled Pause and skips the others; if no title
        // matches, nothing is sent and the asserts below fail.
        for (Notification.Action action : notification.actions) {
            if ("Pause".contentEquals(action.title)) {
                action.actionIntent.send();
            }
        }
        // The pause intent is expected to reach the service, and the checks must not run before
        // the service has taken that start command.
        Host.deliverStartedServices();

        // The service flag and the MediaPlayer are both checked, so pausing only one of them fails
        // the test.
        assertFalse(Host.audioService().isPlaying());
        assertFalse(Host.audioService().getMediaPlayer().isPlaying());
    }

    @Test
    public void aListenIsLoggedInTheUsersHistory() throws Exception {
        playWired();
        // The history write depends on the Firebase config, so the clock is advanced only after
        // the config is there, polled for up to 10 s.
        assertTrue(Host.waitFor(() -> PersistedFirebaseConfig.getFirebaseConfig() != null, 10000));

        // The listen counts after 4 s of playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Filled from the listener's callback on another turn of the loop, so the wait below polls
        // until the first snapshot has been read.
        List<Object> trackIds = new ArrayList<>();
        // Reads the current user's history node once; each child is one listen that carries a
        // numeric trackId.
        FirebaseUtils.getDatabaseReferenceForCurrentUser().child("history")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot listen : snapshot.getChildren()) {
                            // The database returns whole numbers as Long, but the Number cast with
                            // longValue() yields a long to compare with 1003L whatever numeric
                            // type comes back.
                            trackIds.add(((Number) listen.child("trackId").getValue()).longValue());
                        }
                    }

                    // On cancellation the list stays empty, so the wait below times out and the
                    // assert fails.
                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        assertTrue(Host.waitFor(() -> !trackIds.isEmpty(), 5000));
        // 1003 is the id the test expects for Wired; the download test checks the same id.
        assertTrue(trackIds.contains(1003L));
    }

    @Test
    public void shuffleAndLoopButtonsDriveTheServiceAndALoopedTrackPlaysAgain() throws Exception {
        MainActivity activity = playWired();

        // One click each must turn shuffle and loop on; the two asserts below read the service's
        // state, not the buttons.
        activity.findViewById(R.id.button_shuffle).performClick();
        activity.findViewById(R.id.button_loop).performClick();
        assertTrue(Host.audioService().isShuffled());
        assertTrue(Host.audioService().isLoop());

        // Wired is 3 minutes long; with loop on it starts again when it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        // After the clock advance the same track must be playing again rather than the queue
        // moving on or stopping.
        assertTrue(Host.waitFor(() -> Host.audioService().getMediaPlayer().isPlaying(), 5000));
        assertEquals("Wired", Host.audioService().getActiveTrack().getTitle());

        // With loop and shuffle off again, the end of the queue's last track stops playback.
        activity.findViewById(R.id.button_loop).performClick();
        activity.findViewById(R.id.button_shuffle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        // Wired is the queue's last playable track, so without loop its end leaves nothing to play
        // and the service stops.
        assertFalse(Host.audioService().isPlaying());
    }

    @Test
    public void theNotificationOpensThePlayer() throws Exception {
        playWired();
        NotificationManager manager = (NotificationManager) Host.audioService().getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the first notification's content intent, which starts an activity rather than
        // changing playback.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();

        // The started intent is taken from the application's shadow and used to build a fresh
        // MainActivity, as tapping the notification would.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        // The new activity must open straight to the player in content_frame showing Wired.
        assertTrue(Host.waitFor(() -> opened.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof PlayerFragment && Host.texts(opened).contains("Wired"), 5000));
    }

    @Test
    public void unpluggingTheHeadsetPausesPlaybackAndPluggingItInDoesNot() throws Exception {
        playWired();

        // Extra state 1 means a headset was plugged in, and playback must carry on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // Idling the main looper delivers the broadcast to its registered receivers before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.audioService().getMediaPlayer().isPlaying());

        // Extra state 0 means the headset was unplugged, which must pause both the service and its
        // MediaPlayer.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Host.audioService().isPlaying());
        assertFalse(Host.audioService().getMediaPlayer().isPlaying());
    }

    @Test
    public void previousOfflineWithNothingDownloadedKeepsTheTrack() throws Exception {
        MainActivity activity = playWired();
        // The network goes; nothing of Midnight Circuit is downloaded, so the queue shuffling rebuilds holds no track.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Shuffle is turned on only after going offline, so the queue it rebuilds is built with no
        // network.
        activity.findViewById(R.id.button_shuffle).performClick();

        activity.findViewById(R.id.button_previous_track).performClick();

        // With nothing in the rebuilt queue, previous must leave Wired as the active track instead
        // of clearing it or switching tracks.
        assertEquals("Wired", Host.audioService().getActiveTrack().getTitle());
    }

    @Test
    public void theDownloadButtonDownloadsTheTrackOnceInTheLibrary() throws Exception {
        MainActivity activity = playWired();
        // The download button is expected to appear only once the track is in the library, so it
        // is polled for after this click.
        activity.findViewById(R.id.button_add_to_library).performClick();
        View download = activity.findViewById(R.id.button_download);
        assertTrue(Host.waitFor(() -> download.getVisibility() == View.VISIBLE, 5000));

        download.performClick();

        // Each poll first completes any pending downloads and then asks whether track 1003 is
        // saved; completeDownloads throws a checked exception, so it is wrapped to fit the lambda.
        assertTrue(Host.waitFor(() -> {
            try {
                Host.completeDownloads();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return DownloadHelper.isSongDownloaded(activity, 1003);
        }, 10000));
    }

    @Test
    public void shareFromThePlayerMenuSharesTheTrack() throws Exception {
        MainActivity activity = playWired();
        // Opens the player's overflow popup menu.
        activity.findViewById(R.id.button_menu).performClick();

        // Host.selectPopupItem picks the menu item by its title.
        Host.selectPopupItem("Share");

        // Sharing starts a chooser that wraps the send intent; the inner intent is read from
        // EXTRA_INTENT, and its text must name the track.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Wired"));
    }

    @Test
    public void commentsInThePlayerOpenTheTracksComments() throws Exception {
        MainActivity activity = playWired();

        // The comments action must replace the player in content_frame with a CommentsFragment.
        activity.findViewById(R.id.action_comments).performClick();

        assertTrue(Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof CommentsFragment, 5000));
    }

    @Test
    public void tappingTheArtistInThePlayerOpensTheArtistPage() throws Exception {
        MainActivity activity = playWired();

        // Tapping the artist line must open ArtistDetailsFragment in content_frame.
        activity.findViewById(R.id.artist).performClick();

        assertTrue(Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof ArtistDetailsFragment, 5000));
    }

    @Test
    public void thePlayersTitleAndArtistReadOnTheInfoBand() throws Exception {
        MainActivity activity = playWired();
        View band = activity.findViewById(R.id.layout_info);

        // Waits until the band's background is a ColorDrawable; before that the cast below would
        // fail.
        assertTrue(Host.waitFor(() -> band.getBackground() instanceof ColorDrawable, 5000));
        int color = ((ColorDrawable) band.getBackground()).getColor();
        // Host.readableOn checks the title's and the artist's text colours against the band's
        // colour.
        assertTrue(Host.readableOn(activity.findViewById(R.id.title), color));
        assertTrue(Host.readableOn(activity.findViewById(R.id.artist), color));
    }

    @Test
    public void eachScreensControlsShowAnImageAndItsTextsRead() throws Exception {
        MainActivity activity = playWired();
        ImageView previous = activity.findViewById(R.id.button_previous_track);
        // The player's icons can arrive after the views exist, so one drawable is awaited before
        // the others are checked together.
        assertTrue(Host.waitFor(() -> previous.getDrawable() != null, 5000));
        // Host.showImages checks that each listed view shows an image.
        Host.showImages(activity, R.id.button_shuffle, R.id.button_next_track, R.id.button_loop, R.id.button_menu);

        // Midnight Circuit's details, under the player.
        activity.onBackPressed();
        // The play button is polled both for existence and for being shown, since it can be in the
        // tree before it is visible.
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.fab_mixtapedetail_play) != null
                && activity.findViewById(R.id.fab_mixtapedetail_play).isShown(), 5000));
        Host.showImages(activity, R.id.imageview_mixtapedetail_more, R.id.fab_mixtapedetail_play);

        activity.findViewById(R.id.navigation_videos).performClick();
        // The videos screen gets up to 20 s, as its content comes from the server.
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.imageview_video_menu) != null, 20000));
        Host.showImages(activity, R.id.imageview_video_menu);

        // The new-playlist button shows on the Playlists tab only.
        activity.findViewById(R.id.navigation_library).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.viewpager_library) != null, 5000));
        View newPlaylist = activity.findViewById(R.id.fab_playlists_newplaylist);
        // On the library's first tab the button exists in the layout but is not shown.
        assertFalse(newPlaylist.isShown());
        ((ViewPager) activity.findViewById(R.id.viewpager_library)).setCurrentItem(3);
        assertTrue(Host.waitFor(newPlaylist::isShown, 5000));
        Host.showImages(activity, R.id.fab_playlists_newplaylist);

        activity.findViewById(R.id.navigation_search).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000));
        TextView query = activity.findViewById(R.id.edittext_search);
        // The typed text and the hint colour must both read on the solid colour found behind the
        // search field.
        int toolbar = colorBehind(query);
        assertTrue(Host.readableOn(query, toolbar));
        assertTrue(Host.readableOn(query.getCurrentHintTextColor(), toolbar));

        query.setText("nova");
        // The artist header string shows once search results for the query have arrived.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(activity.getString(R.string.search_artist_header)), 20000));
        // SearchFragmentTest.click taps the result with the given text.
        SearchFragmentTest.click(activity, "Nova Reign");
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof ArtistDetailsFragment
                && Host.texts(activity).contains("Nova Reign"), 20000));
        // The header's texts, and the collapsed title on the header's colour.
        int header = colorBehind(activity.findViewById(R.id.textview_artistdetails_artistname));
        // The header colour is found once from the artist name and used for all three texts,
        // including the collapsed title.
        for (int id : new int[]{R.id.textview_artistdetails_artistname, R.id.textview_artistdetails_artistlocation,
                R.id.textview_artistdetail_collapsedartist}) {
            assertTrue(Host.readableOn(activity.findViewById(id), header));
        }

        // Settings, from Explore's menu: the title reads expanded and collapsed, and the avatar shows below the
        // pinned toolbar.
        activity.findViewById(R.id.navigation_explore).performClick();
        // A condition that is always false makes waitFor simply run for 500 ms, letting the
        // Explore switch settle before the menu item is clicked.
        Host.waitFor(() -> false, 500);
        shadowOf(activity).clickMenuItem(R.id.navigation_settings);
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.collapsingtoolbar_settings) != null, 5000));
        View settings = activity.findViewById(R.id.collapsingtoolbar_settings);
        // The collapsing toolbar keeps its title colours in its private collapsingTextHelper, so
        // reflection reads the expanded and collapsed colour lists by method name.
        Object title = ReflectionHelpers.getField(settings, "collapsingTextHelper");
        int appBar = colorBehind(settings);
        for (String color : new String[]{"getExpandedTextColor", "getCollapsedTextColor"}) {
            ColorStateList colors = ReflectionHelpers.callInstanceMethod(title, color);
            // Each list's default colour must read on the app bar; the method name is the
            // assertion message.
            assertTrue(color, Host.readableOn(colors.getDefaultColor(), appBar));
        }
        // Another 500 ms lets layout finish before the avatar's top is compared with the pinned
        // toolbar's bottom.
        Host.waitFor(() -> false, 500);
        assertTrue(activity.findViewById(R.id.imageview_profile_avatar).getTop()
                >= activity.findViewById(R.id.toolbar_settings).getBottom());
    }

    /** The colour the view is drawn on: the nearest solid background of it or a parent. */
    private static int colorBehind(View view) {
        // Walks from the view up through its parents and stops when a parent is not a View, which
        // is at the top of the tree.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A ColorDrawable with alpha 0 draws nothing, so it is skipped and the search goes on
            // to the parent.
            if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getAlpha() > 0) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
            // Material backgrounds are MaterialShapeDrawables; the default colour of a non-null
            // fill counts as the solid colour.
            if (v.getBackground() instanceof MaterialShapeDrawable
                    && ((MaterialShapeDrawable) v.getBackground()).getFillColor() != null) {
                return ((MaterialShapeDrawable) v.getBackground()).getFillColor().getDefaultColor();
            }
        }
        // Reaching the top with no solid background fails the test with the view named.
        throw new AssertionError("nothing solid behind " + view);
    }

    /** Signs in, opens Midnight Circuit from Explore and taps its track Wired, as a user does. */
    private static MainActivity playWired() throws Exception {
        // Server and sign-in come first so that the activity built next starts already signed in.
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickText is retried until it reports a click, which needs the title on screen, for up
        // to 20 s.
        assertTrue(Host.waitFor(() -> clickText(activity, "Midnight Circuit"), 20000));
        detailsLoad(activity);
        assertTrue(Host.waitFor(() -> clickText(activity, "Wired"), 20000));
        // Both the service flag and the MediaPlayer must report playing before any test starts
        // acting.
        assertTrue(Host.waitFor(() -> Host.audioService().isPlaying()
                && Host.audioService().getMediaPlayer().isPlaying(), 10000));
        return activity;
    }

    /** The details load when the fragment's network callback, registered on start, hears the network is up. */
    private static void detailsLoad(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Announcing before a callback is registered would reach no one and the details would
        // never load, so at least one registered callback is awaited first.
        assertTrue(Host.waitFor(() -> !shadowOf(manager).getNetworkCallbacks().isEmpty(), 5000));
        Host.announceNetwork();
    }
}
