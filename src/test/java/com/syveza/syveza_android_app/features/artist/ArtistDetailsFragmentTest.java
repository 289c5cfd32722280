/*
 * Drives the artist and label page end to end in Robolectric, against a local server seeded with
 * known artists, labels, mixtapes and a signed-in user. Most tests reach the page through search,
 * which starts the server, signs in, builds MainActivity, switches to the Search tab and types a
 * query; open then clicks the result by its name. Because loading is asynchronous, assertions poll
 * the shown texts and views with Host.waitFor. The follow test reads the follow state from the
 * server over HTTP, and the failed-load test closes the server while the search results are
 * already showing.
 */
package com.syveza.syveza_android_app.features.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.search.SearchFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ArtistDetailsFragmentTest {

    /**
     * Runs after every test, including failed ones, so each test ends with Host.settle before the
     * next one starts.
     */
    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Set by search or by the mixtape test; each test builds its own activity.
     */
    private MainActivity activity;

    /** Searches the name from the Search tab and opens the artist or label it finds. */
    private void open(String query, String name) throws Exception {
        search(query);
        SearchFragmentTest.click(activity, name);
    }

    /** Searches from the Search tab and waits for the artists it finds. */
    private void search(String query) throws Exception {
        Host.start();
        Host.signInSeededUser();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the home screen's "New Mixtapes" text makes sure the first screen has loaded
        // before the tab is switched.
        Host.waitFor(() -> Host.texts(activity).contains("New Mixtapes"), 20000);
        activity.findViewById(R.id.navigation_search).performClick();
        // The search field exists only once the Search fragment's view is created, so the query is
        // set after this wait.
        Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000);
        ((EditText) activity.findViewById(R.id.edittext_search)).setText(query);
        String artists = activity.getString(R.string.search_artist_header);
        // The artists header shows only once results have come back, so callers can click a name
        // right after this returns.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(artists), 20000));
    }

    @Test
    public void openingAnArtistShowsItsPageWithTopTracks() throws Exception {
        open("nova", "Nova Reign");

        String popular = activity.getString(R.string.popular_songs);
        // All three texts must show together: the header name, the popular songs heading and the
        // top track "Static".
        assertTrue(Host.waitFor(() -> {
            List<String> texts = Host.texts(activity);
            return texts.contains("Nova Reign") && texts.contains(popular) && texts.contains("Static");
        }, 20000));
        // Nova Reign is verified: the header shows the badge.
        assertTrue(activity.findViewById(R.id.imageview_verified).isShown());
        Host.showImages(activity, R.id.imageview_verified);
    }

    @Test
    public void anArtistWhoIsNotVerifiedShowsNoBadge() throws Exception {
        open("lyric", "Lyric Vale");

        // Requiring the spinner to be gone as well as the name means the page has finished loading
        // before the badge's visibility is read.
        assertTrue(Host.waitFor(() -> name().equals("Lyric Vale")
                && activity.findViewById(R.id.progress_bar_artist_detail).getVisibility() == View.GONE, 20000));
        assertEquals(View.GONE, activity.findViewById(R.id.imageview_verified).getVisibility());
    }

    @Test
    public void followThenUnfollowChangesTheServersFollowState() throws Exception {
        open("kilo", "Kilo Banks");
        String similar = activity.getString(R.string.similar_artists);
        // The similar artists section shows once the page's data has loaded, so Follow is tapped
        // on a loaded page.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(similar), 20000));

        activity.findViewById(R.id.fab_artistdetails_follow).performClick();
        // following asks the server itself, so this checks that the follow reached the server and
        // not just the button; this test treats artist id 2 as the opened artist.
        assertTrue(Host.waitFor(() -> following(2), 20000));

        // A one-second pause between the two taps; the condition never holds, so the wait runs its
        // whole timeout.
        Host.waitFor(() -> false, 1000);
        activity.findViewById(R.id.fab_artistdetails_follow).performClick();
        assertTrue(Host.waitFor(() -> !following(2), 20000));
    }

    @Test
    public void aLabelShowsItsRoster() throws Exception {
        open("southside", "Southside Sound");

        String roster = activity.getString(R.string.roster);
        assertTrue(Host.waitFor(() -> {
            List<String> texts = Host.texts(activity);
            // The roster must list all three of the label's seeded artists at once.
            return texts.contains(roster) && texts.contains("Nova Reign") && texts.contains("Kilo Banks")
                    && texts.contains("DJ Mercer");
        }, 20000));
    }

    @Test
    public void aLabelsHeaderShowsItsFollowers() throws Exception {
        // The header's follower line pairs the location with the count shortened to one decimal,
        // so 4100 shows as 4.1K after a bullet.
        open("southside", "Southside Sound");

        // The seed gives the label 4100 followers.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Atlanta, GA \u2022 4.1K followers"), 20000));
    }

    @Test
    public void aLabelWithNoAvatarShowsItsNameOverAColouredHeader() throws Exception {
        open("ridgeway", "Ridgeway Records");

        // With no avatar, the avatar view gets a GradientDrawable background, and the name is
        // shown over it.
        assertTrue(Host.waitFor(() -> name().equals("Ridgeway Records")
                && activity.findViewById(R.id.imageview_artistdetails_avatar).getBackground() instanceof GradientDrawable, 20000));
    }

    @Test
    public void anArtistPageThatCannotLoadStopsItsSpinnerAndSaysSo() throws Exception {
        // The search runs while the server is up, so the result row exists before the server goes
        // down.
        search("lyric");
        LocalServer server = Host.start();
        // Closing the server makes the artist page's requests fail once the result is clicked.
        server.close();
        try {
            SearchFragmentTest.click(activity, "Lyric Vale");

            // The page must still be the shown fragment and its spinner must stop even though
            // loading failed.
            assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof ArtistDetailsFragment
                    && activity.findViewById(R.id.progress_bar_artist_detail).getVisibility() == View.GONE, 20000));
            assertEquals(activity.getString(R.string.error_msg_try_again), ShadowToast.getTextOfLatestToast());
        } finally {
            // Reopening in finally brings the server back for later tests even when an assertion
            // fails.
            server.reopen();
        }
    }

    @Test
    public void aTopTrackPlays() throws Exception {
        open("nova", "Nova Reign");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Static"), 20000));

        // SearchFragmentTest.click finds a row by its text, so the same helper taps a top track.
        SearchFragmentTest.click(activity, "Static");

        // Playback is checked on the app's audio service: the active track's title, and the media
        // player actually playing.
        assertTrue(Host.waitFor(() -> Host.audioService().getActiveTrack() != null
                && "Static".equals(Host.audioService().getActiveTrack().getTitle())
                && Host.audioService().getMediaPlayer().isPlaying(), 20000));
    }

    @Test
    public void aSimilarArtistOpensItsPage() throws Exception {
        open("kilo", "Kilo Banks");
        String similar = activity.getString(R.string.similar_artists);
        assertTrue(Host.waitFor(() -> Host.texts(activity).containsAll(List.of(similar, "DJ Mercer")), 20000));
        // Kept so the wait below can require a different fragment from Kilo Banks' page.
        Fragment kilo = activity.getCurrentlyShownFragment();

        SearchFragmentTest.click(activity, "DJ Mercer");

        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() != kilo && name().equals("DJ Mercer")
                && activity.findViewById(R.id.progress_bar_artist_detail).getVisibility() == View.GONE, 20000));
    }

    @Test
    public void aMixtapesArtistOpensFromItsDetails() throws Exception {
        Host.start();
        Host.signInSeededUser();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This test starts from the home screen and opens the mixtape there, not through search.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Concrete Gold"), 20000));
        SearchFragmentTest.click(activity, "Concrete Gold");
        assertTrue(Host.waitFor(() -> {
            Host.announceNetwork();
            TextView artist = activity.findViewById(R.id.textview_mixtapedetail_artist);
            // The artist line must read Kilo Banks and have a click listener, because the click
            // below depends on that listener.
            return activity.getCurrentlyShownFragment() instanceof MixtapeDetailsFragment && artist != null
                    && "Kilo Banks".contentEquals(artist.getText()) && artist.hasOnClickListeners();
        }, 20000));

        activity.findViewById(R.id.textview_mixtapedetail_artist).performClick();

        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof ArtistDetailsFragment
                && name().equals("Kilo Banks") && activity.findViewById(R.id.progress_bar_artist_detail).getVisibility() == View.GONE, 20000));
    }

    /** The name the artist page's header shows. */
    private String name() {
        // Returns "" while no header view exists, so callers can poll with name().equals without
        // meeting null.
        TextView name = activity.findViewById(R.id.textview_artistdetails_artistname);
        return name == null ? "" : name.getText().toString();
    }

    /** The server's answer to artists/{id}/following for the seeded user. */
    private static boolean following(int artistId) {
        try {
            // Host.start() supplies the base URL of the server the tests use.
            HttpURLConnection c = (HttpURLConnection) new URL(Host.start().baseUrl() + "/api/v5/artists/" + artistId
                    + "/following").openConnection();
            // The request carries the seeded user's API token, so the answer is that user's follow
            // state.
            c.setRequestProperty("Authorization", "Bearer " + Host.appPrefs().getApiToken());
            try (InputStream in = c.getInputStream()) {
                // The body is read as UTF-8 text and not parsed; any "true" in it counts as
                // following.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("true");
            }
        } catch (Exception e) {
            // Any failure, such as a refused connection, fails the calling test as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
