/*
 * Tests the Search tab of MainActivity against the seeded local server. Before each test,
 * openSearch signs in, waits for Explore to load and switches to Search. Queries are typed by
 * setting the search field's text; outcomes are read by polling the visible texts with
 * Host.waitFor. The open, back and click helpers do the common steps: click finds the TextView
 * with the exact trimmed text and climbs to the nearest ancestor with a click listener. Recent
 * searches are checked both on screen and through RecentSearch's stored list.
 */
package com.syveza.syveza_android_app.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment;
import com.syveza.syveza_android_app.model.persistent.RecentSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The tall 2000dp screen lets RecyclerViews lay out more rows at once, and only laid-out rows are
 * seen by the view-tree searches here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchFragmentTest {

    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Set by openSearch; one test replaces it with an activity whose lifecycle it drives.
     */
    private MainActivity activity;

    @Before
    public void openSearch() throws Exception {
        Host.start();
        Host.signInSeededUser();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These waits are not asserted, so a timeout here surfaces as a failed assert later in the
        // test.
        Host.waitFor(() -> Host.texts(activity).contains("New Mixtapes"), 20000);
        activity.findViewById(R.id.navigation_search).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000);
    }

    @Test
    public void typingAQueryShowsMatchingSongsArtistsMixtapesAndVideos() {
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("nova");

        // All four texts must appear together; the last is a video title in the seed's "artist -
        // title" form.
        assertTrue(Host.waitFor(() -> {
            List<String> texts = Host.texts(activity);
            return texts.contains("Nova Reign") && texts.contains("Midnight Circuit") && texts.contains("Run It Back")
                    && texts.contains("Nova Reign - Run It Back (Live)");
        }, 20000));
    }

    @Test
    public void anEmptyQueryShowsTrendingThenRecentSearches() {
        String trending = activity.getString(R.string.trending_header);
        // With an empty query the list starts with the trending section.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(trending), 20000));

        ((EditText) activity.findViewById(R.id.edittext_search)).setText("kilo");
        String artists = activity.getString(R.string.search_artist_header);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(artists), 20000));
        // Opening a result is what records a recent search.
        click(activity, "Kilo Banks");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Popular Songs"), 20000));
        // The pauses around back let the artist screen settle and the search screen come back
        // before the query is cleared.
        Host.waitFor(() -> false, 1000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.waitFor(() -> false, 1000);
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("");

        String recent = activity.getString(R.string.recent_searches_header);
        // Clearing the query swaps results for recent searches, which must now list the opened
        // artist.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(recent) && Host.texts(activity).contains("Kilo Banks"),
                20000));
    }

    @Test
    public void aWatchedVideoShowsInRecentSearches() {
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("kilo");
        String videos = activity.getString(R.string.search_video_header);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(videos), 20000));
        click(activity, "Kilo Banks - Concrete Gold Freestyle");
        Host.waitFor(() -> false, 1000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.waitFor(() -> false, 1000);
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("");

        String recent = activity.getString(R.string.recent_searches_header);
        // A watched video is recorded as a recent search under its full title.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(recent)
                && Host.texts(activity).contains("Kilo Banks - Concrete Gold Freestyle"), 20000));
    }

    @Test
    public void seeMoreOfEachKindPagesThroughAllHits() {
        // The seed holds 21 artists, mixtapes, songs and videos named Zephyr: a first page of 20, then a second.
        String[][] kinds = {{activity.getString(R.string.search_artist_header), "Zephyr Crew 21"},
                {activity.getString(R.string.search_mixtape_header), "Zephyr Tape 21"},
                {activity.getString(R.string.search_song_header), "Zephyr Song 21"},
                {activity.getString(R.string.search_video_header), "Zephyr Crew 1 - Zephyr Clip 21"}};
        for (String[] kind : kinds) {
            ((EditText) activity.findViewById(R.id.edittext_search)).setText("zephyr");
            // See more appears only once that section's results are in.
            assertTrue(Host.waitFor(() -> seeMoreButton(kind[0]) != null, 20000));
            seeMoreButton(kind[0]).performClick();

            assertTrue(kind[1], Host.waitFor(() -> {
                RecyclerView list = activity.findViewById(R.id.recyclerview_search_seemore);
                // The list or its adapter may not exist yet, or be empty, while the screen opens.
                if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                    return false;
                }
                // Scrolls to the last row each poll; the 21st title can only show once the second
                // page has been added.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return Host.texts(activity).contains(kind[1]);
            }, 20000));
            // Back returns to Search, and the next kind retypes the query.
            activity.getOnBackPressedDispatcher().onBackPressed();
            Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000);
        }
    }

    @Test
    public void eachKindOfResultOpensItsScreen() {
        String videos = activity.getString(R.string.search_video_header);
        // The videos header is used as the last header, so all result sections have loaded before
        // the click.
        open("kilo", videos, "Low Tide");
        // The song result starts playback of track 2003 directly, with no screen in between.
        assertTrue(Host.waitFor(() -> Host.audioService().getActiveTrack() != null
                && Host.audioService().getActiveTrack().getId() == 2003 && Host.audioService().getMediaPlayer().isPlaying(), 20000));
        // Each result's screen is closed before the next one is opened.
        back();
        open("kilo", videos, "Kilo Banks");
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof ArtistDetailsFragment, 20000));
        back();
        open("kilo", videos, "Concrete Gold");
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof MixtapeDetailsFragment, 20000));
        back();
        open("kilo", videos, "Gulf Coast Nights");
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof UpcomingMixtapeDetailsFragment, 20000));
        back();
        open("kilo", videos, "Kilo Banks - Concrete Gold Freestyle");
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof VideoPlayerFragment, 20000));
    }

    @Test
    public void clearingRecentSearchesShowsTrendingAgain() {
        String artists = activity.getString(R.string.search_artist_header);
        // Opening a result leaves a recent search to clear.
        open("kilo", artists, "Kilo Banks");
        back();
        // Back on Search, the restored query's results come first.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(artists), 20000));
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("");
        String recent = activity.getString(R.string.recent_searches_header);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(recent), 20000));

        // The clear action is found by its resource string.
        click(activity, activity.getString(R.string.search_clear_recent));

        String trending = activity.getString(R.string.trending_header);
        // Trending must replace recent searches on screen and the stored list must be empty too.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(trending) && !Host.texts(activity).contains(recent)
                && RecentSearch.getLast10Searches().isEmpty(), 20000));
        // The toast confirms the clear.
        assertEquals(activity.getString(R.string.searches_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuerysResultsStayWhenTheAppReturnsFromTheBackground() {
        // An activity of its own, which the test sends to the background and brings back.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity from openSearch stays alive; this one is set up and driven through a
        // controller.
        activity = app.get();
        Host.waitFor(() -> Host.texts(activity).contains("New Mixtapes"), 20000);
        activity.findViewById(R.id.navigation_search).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000);
        // Opening a result leaves a recent search behind.
        String artists = activity.getString(R.string.search_artist_header);
        open("kilo", artists, "Kilo Banks");
        back();
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(artists), 20000));

        // Stops the activity, then restarts and resumes it, as if the app left for the background
        // and came back.
        app.pause().stop();
        app.restart().resume();
        Host.waitFor(() -> false, 2000);

        List<String> texts = Host.texts(activity);
        // The query, its header and result must all remain, with no recent-search list in their
        // place.
        assertTrue(texts.toString(), texts.containsAll(List.of("kilo", artists, "Kilo Banks"))
                && !texts.contains(activity.getString(R.string.recent_searches_header)));
    }

    @Test
    public void aQueryMatchingNothingShowsAnEmptyList() {
        String trending = activity.getString(R.string.trending_header);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(trending), 20000));

        ((EditText) activity.findViewById(R.id.edittext_search)).setText("qqxxzz");

        RecyclerView list = activity.findViewById(R.id.recycler_search);
        // Waits until the result list has no rows, which shows the trending list was replaced
        // rather than still showing.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 0, 20000));
    }

    @Test
    public void theSearchQueryExtraOpensSearchWithThatQuerysResults() throws Exception {
        // The "search_query" extra makes the activity open Search with that query already applied.
        MainActivity withQuery = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("search_query", "kilo")).setup().get();
        String artists = withQuery.getString(R.string.search_artist_header);
        String trending = withQuery.getString(R.string.trending_header);

        assertTrue(Host.waitFor(() -> withQuery.getCurrentlyShownFragment() instanceof SearchFragment
                && Host.texts(withQuery).containsAll(List.of("kilo", artists, "Kilo Banks")), 20000));
        // Trending, asked for at the same time, does not replace the query's results when it arrives.
        Host.waitFor(() -> false, 3000);
        // After the 3 s pause, trending must not have replaced the query's results.
        assertTrue(Host.texts(withQuery).contains("Kilo Banks") && !Host.texts(withQuery).contains(trending));
    }

    /** Types the query, waits for the header of the last section and clicks the row that shows the text. */
    private void open(String query, String lastHeader, String text) {
        ((EditText) activity.findViewById(R.id.edittext_search)).setText(query);
        // Waits for the last section's header and the row, so the click lands once all sections
        // are in place.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(lastHeader) && Host.texts(activity).contains(text), 20000));
        click(activity, text);
    }

    private void back() {
        // The second-long pauses before and after back let the screens settle; the wait ends once
        // the search field is back.
        Host.waitFor(() -> false, 1000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000);
    }

    /** The visible "see more" button of the section with that header. */
    private View seeMoreButton(String header) {
        // Only laid-out rows are checked, and the button must be VISIBLE; otherwise null is
        // returned.
        RecyclerView list = activity.findViewById(R.id.recycler_search);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.textview_recycleritem_headertext);
            View button = list.getChildAt(i).findViewById(R.id.textview_recycleritem_headeractionbutton);
            if (title != null && header.contentEquals(title.getText()) && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    /** Clicks the list row that shows the text. */
    public static void click(android.app.Activity activity, String text) {
        // Climbs from the matching TextView to the nearest ancestor with a click listener, the row
        // that handles the click.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // An invisible view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Compares the trimmed text exactly; the first match in depth-first child order is
        // returned.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
