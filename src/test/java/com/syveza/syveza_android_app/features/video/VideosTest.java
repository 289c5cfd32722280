/*
 * Drives the Videos tab end to end under Robolectric against the Host test server, with the seeded
 * user signed in. Before every test, openVideosTab starts MainActivity, waits for the home screen,
 * switches to Videos and waits at the top of the list for a known video title. The tests reach
 * rows by their visible titles through Host.find and rowOf, then click into the player, comments,
 * artist, mixtape and search screens. They check what the server holds, such as view counts and
 * stored comments, through get().
 */
package com.syveza.syveza_android_app.features.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.video.list.VideosFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VideosTest {

    /**
     * Runs after every test so that each one starts from the state Host.settle leaves.
     */
    @After
    public void settle() {
        Host.settle();
    }
    /**
     * Titles of videos the server must already hold; the tests find rows and screens by these
     * exact texts.
     */
    private static final String MIDNIGHT_VIDEO = "Nova Reign - Midnight Circuit (Official Video)";
    private static final String STUDIO_VIDEO = "Lyric Vale - In The Studio";

    /**
     * Built in openVideosTab before each test and shared by the tests and the instance helpers.
     */
    private MainActivity activity;

    @Before
    public void openVideosTab() throws Exception {
        Host.start();
        Host.signInSeededUser();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result is not asserted: if the home text never shows, the tab click still happens
        // and the next wait decides the outcome.
        Host.waitFor(() -> Host.texts(activity).contains("New Mixtapes"), 20000);
        activity.findViewById(R.id.navigation_videos).performClick();
        // As a user would, scrolls back to the top: the promoted and trending sections may come in after the new videos.
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof VideosFragment
                && scrolledToTop(activity.findViewById(R.id.recyclerview_videos_list))
                && Host.texts(activity).contains(MIDNIGHT_VIDEO), 30000));
    }

    /**
     * Jumps the list to its first row as a side effect and reports whether the list exists, so it
     * can sit inside a waitFor condition and run again on every poll.
     */
    private static boolean scrolledToTop(RecyclerView list) {
        if (list != null) {
            list.scrollToPosition(0);
        }
        return list != null;
    }

    @Test
    public void scrollingTheVideosTabLoadsTheNextPageOfNewVideos() {
        RecyclerView list = activity.findViewById(R.id.recyclerview_videos_list);
        // Waits for Trending with the list held at its top before any scrolling starts.
        assertTrue(Host.waitFor(() -> scrolledToTop(list) && Host.texts(activity).contains("Trending"), 20000));
        assertTrue(Host.waitFor(() -> {
            // Each poll scrolls another 3000 pixels, so scrolling goes on until later pages have
            // loaded and their rows are on screen.
            list.scrollBy(0, 3000);
            // The oldest videos, the Zephyr clips, come only on later pages.
            return Host.texts(activity).stream().anyMatch(text -> text.startsWith("Zephyr Crew 1 - Zephyr Clip"));
        }, 20000));
    }

    @Test
    public void anOpenedVideoPlaysItsStreamAndRecordsOneView() {
        // The count is read before the video opens, so the check below needs exactly one more
        // view.
        int viewsBefore = viewCount(501);
        clickThumbnail(MIDNIGHT_VIDEO);

        assertTrue(Host.waitFor(() -> {
            PlayerView playerView = activity.findViewById(R.id.exoplayer_videoplayer);
            Player player = playerView == null ? null : playerView.getPlayer();
            // Passes only when the player fragment shows, its media item points at this video's
            // stream and play is requested.
            return activity.getCurrentlyShownFragment() instanceof VideoPlayerFragment && player != null
                    && player.getCurrentMediaItem() != null
                    && player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/media/video/501.mp4")
                    // prepared: the stand-in stream has no media to decode, so the player may stop with a source error
                    && (player.getPlaybackState() != Player.STATE_IDLE || player.getPlayerError() != null)
                    && player.getPlayWhenReady()
                    && Host.texts(activity).contains(MIDNIGHT_VIDEO);
        }, 20000));
        // The condition is never true, so this only lets up to 1.5 seconds pass for the view to be
        // recorded before it is counted.
        Host.waitFor(() -> false, 1500);
        // Exactly one more: a duplicate recorded view fails this check as well.
        assertEquals(viewsBefore + 1, viewCount(501));
    }

    @Test
    public void aPostedCommentShowsUnderTheVideoAndIsStored() {
        // nanoTime makes the body unique, so finding it cannot match an earlier run's comment.
        String body = "Great session " + System.nanoTime();
        clickThumbnail(STUDIO_VIDEO);
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.layout_comment_box) != null, 20000));

        activity.findViewById(R.id.layout_comment_box).performClick();
        // The comment box opens a dialog, and the latest dialog is taken to be it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edittext_comments_input)).setText(body);
        sheet.findViewById(R.id.button_comments_send).performClick();

        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(body), 20000));
        // Asks for up to 100 comments and checks that the server stored the new one.
        assertTrue(get("videos/504/comments?limit=100").contains(body));
    }

    @Test
    public void theVideosUploaderAndMixtapeOpenTheirPages() {
        // rowOf climbs from the title to its list row, so the avatar clicked belongs to that same
        // video.
        View row = rowOf(Host.find(activity.getWindow().getDecorView(), MIDNIGHT_VIDEO));
        row.findViewById(R.id.imageview_artistdetails_avatar).performClick();
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof ArtistDetailsFragment
                && Host.texts(activity).contains("Nova Reign"), 20000));

        // Back returns to the videos list, which the next wait scrolls to the top before looking
        // for the title again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Host.waitFor(() -> scrolledToTop(activity.findViewById(R.id.recyclerview_videos_list))
                && Host.find(activity.getWindow().getDecorView(), MIDNIGHT_VIDEO) != null, 20000));
        clickThumbnail(MIDNIGHT_VIDEO);
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof VideoPlayerFragment
                && Host.find(activity.getWindow().getDecorView(), "Midnight Circuit") != null, 20000));
        View mixtape = Host.find(activity.getWindow().getDecorView(), "Midnight Circuit");
        // Climbs to the nearest clickable ancestor of the mixtape title; with no null check, the
        // title must sit inside a clickable view.
        while (!mixtape.hasOnClickListeners()) {
            mixtape = (View) mixtape.getParent();
        }
        mixtape.performClick();
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof MixtapeDetailsFragment
                && Host.texts(activity).contains("Midnight Circuit"), 20000));
    }

    @Test
    public void aVideoFoundBySearchOpensThoughItsInterstitialNeverLoads() {
        activity.findViewById(R.id.navigation_search).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000));
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("studio");
        assertTrue(Host.waitFor(() -> Host.find(activity.getWindow().getDecorView(), STUDIO_VIDEO) != null, 20000));
        View hit = Host.find(activity.getWindow().getDecorView(), STUDIO_VIDEO);
        while (!hit.hasOnClickListeners()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();

        // Opening the result must still reach the player fragment and show this video's text.
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof VideoPlayerFragment
                && Host.texts(activity).contains("Making Signal Fire."), 20000));
    }

    /**
     * Scrolls to the top on every poll until the title is found, then clicks the thumbnail in that
     * title's row rather than the title itself.
     */
    private void clickThumbnail(String title) {
        assertTrue(Host.waitFor(() -> scrolledToTop(activity.findViewById(R.id.recyclerview_videos_list))
                && Host.find(activity.getWindow().getDecorView(), title) != null, 20000));
        View row = rowOf(Host.find(activity.getWindow().getDecorView(), title));
        row.findViewById(R.id.imageview_video_thumbnail).performClick();
    }

    /**
     * Climbs parents until it reaches the direct child of a RecyclerView, which is the whole row;
     * fails the test if the title was not found.
     */
    private static View rowOf(View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Takes the first view_count number in the server's video JSON and allows whitespace around
     * the colon; the test fails if none is present.
     */
    private static int viewCount(int videoId) {
        Matcher m = Pattern.compile("\"view_count\"\\s*:\\s*(\\d+)").matcher(get("videos/" + videoId));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** The server's answer to an API path, asked as the seeded user. */
    private static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.start().baseUrl() + "/api/v5/" + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + Host.appPrefs().getApiToken());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
