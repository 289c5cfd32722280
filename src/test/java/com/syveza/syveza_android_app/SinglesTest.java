/*
 * Checks the Explore Singles tab under Robolectric: it opens on the Spotlight list, and the All
 * chip reloads it with older singles. The later tests page further by scrolling, play a tapped
 * single, and check that removing a footer that isn't shown keeps the rows. openAllSingles brings
 * each later test to the All list after signing in the seeded user, and waitForSpotlightsLastPage
 * makes the filter switch wait until Spotlight's paging has ended. The adapter's hasFooter serves
 * as the sign that no page is still loading.
 */
package com.syveza.syveza_android_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.syveza.syveza_android_app.features.explore.singles.SingleAdapter;
import com.syveza.syveza_android_app.features.explore.singles.SinglesListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SinglesTest {

    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void singlesTabListsSpotlightAndTheAllFilterReloadsWithOlderSingles() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.navigation_singles).performClick();
        // Run It Back is a Spotlight single while Low Tide appears only under All, so its absence
        // shows the Spotlight filter is in force.
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof SinglesListFragment
                && Host.texts(activity).contains("Run It Back"), 20000));
        assertFalse(Host.texts(activity).contains("Low Tide"));
        waitForSpotlightsLastPage(activity);

        activity.findViewById(R.id.chip_singles_all).performClick();

        // The failure message lists every text on screen, to show what the reload brought.
        boolean ok = Host.waitFor(() -> Host.texts(activity).containsAll(
                java.util.List.of("Run It Back", "Paper Planes Fly", "Low Tide")), 20000);
        assertTrue(String.valueOf(Host.texts(activity)), ok);
    }

    @Test
    public void scrollingToTheEndOfAllSinglesShowsTheSecondPage() throws Exception {
        MainActivity activity = openAllSingles();
        RecyclerView list = activity.findViewById(R.id.recyclerview_singles);

        // The first page holds the 25 newest seeded singles; the oldest, the Zephyr songs, come on later pages.
        boolean paged = Host.waitFor(() -> {
            // Each poll scrolls to the current last row, which asks for the next page; as pages
            // arrive the item count grows and the next poll scrolls further down.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Host.texts(activity).stream().anyMatch(text -> text.startsWith("Zephyr Song"));
        }, 20000);
        // The message gives the item count and the texts shown, to show how far paging got.
        assertTrue(list.getAdapter().getItemCount() + " " + Host.texts(activity), paged);
    }

    @Test
    public void tappingASinglePlaysIt() throws Exception {
        MainActivity activity = openAllSingles();
        RecyclerView list = activity.findViewById(R.id.recyclerview_singles);

        // Position 2 is the row expected to hold Low Tide in the All list; its view holder exists
        // because the first rows are laid out.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertTrue(Host.waitFor(() -> Host.audioService().isPlaying() && Host.audioService().getMediaPlayer().isPlaying()
                && "Low Tide".equals(Host.audioService().getActiveTrack().getTitle()), 10000));
    }

    @Test
    public void removingTheFooterWhenNoneIsShownKeepsTheRows() throws Exception {
        MainActivity activity = openAllSingles();
        SingleAdapter adapter = (SingleAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview_singles)).getAdapter();
        // Waits until no footer shows, so the removal below exercises the no-footer case.
        assertTrue(Host.waitFor(() -> !adapter.hasFooter(), 20000));
        List<String> shown = Host.texts(activity);

        // Responses, errors, refreshes and filter changes all remove the footer, shown or not.
        adapter.removeFooter();
        // 500 ms of looping lets any change caused by the removal reach the screen before the
        // comparison.
        Host.waitFor(() -> false, 500);

        // The same texts in the same order means no row was dropped or moved.
        assertEquals(shown, Host.texts(activity));
    }

    private static MainActivity openAllSingles() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_singles).performClick();
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Run It Back"), 20000));
        waitForSpotlightsLastPage(activity);
        activity.findViewById(R.id.chip_singles_all).performClick();
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Low Tide"), 20000));
        return activity;
    }

    /**
     * Spotlight's few singles reach the list's end, so it asks for its next page; as a user sees the list settle,
     * the filter is switched once that page is back (a page still on its way would end the All list early).
     */
    private static void waitForSpotlightsLastPage(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_singles);
        // A 200 ms pause first gives the short Spotlight list time to ask for its next page and
        // show the footer, so the check below cannot pass before that request starts.
        Host.waitFor(() -> false, 200);
        // No footer means the next page is back, so switching the filter now cannot have the late
        // page cut the All list short.
        assertTrue(Host.waitFor(() -> !((SingleAdapter) list.getAdapter()).hasFooter(), 20000));
    }
}
