/*
 * Robolectric tests that drive MainActivity's Explore screen against the local server Host starts,
 * with the seeded user signed in. Each test begins with explore() and then polls through
 * Host.waitFor, which runs the main looper while background requests finish. The helpers find an
 * Explore row by its title, click the nearest parent that listens for clicks, and collect the
 * visible texts under a view. After every test, settle() flushes pending frames and answers and
 * closes the windows.
 */
package com.syveza.syveza_android_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syveza.syveza_android_app.features.explore.ChartsFragment;
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesListFragment;
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A phone-sized screen for every test. One test overrides only its height, making it shorter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExploreTest {

    /**
     * Runs after each test, so answers still arriving reach this test's windows rather than the
     * next test's application.
     */
    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void releasedMixtapeOpensFromExploreWithItsTracks() throws Exception {
        MainActivity activity = explore();
        // The title text view usually has no click listener of its own, so click() walks up to the
        // row item that has one.
        click(Host.find(activity.getWindow().getDecorView(), "Concrete Gold"));

        assertTrue(Host.waitFor(() -> {
            // The details screen registers network callbacks after it opens, so each poll tells
            // any new callback that the network is up. Each callback hears this only once.
            Host.announceNetwork();
            Fragment shown = activity.getCurrentlyShownFragment();
            return shown instanceof MixtapeDetailsFragment
                    && texts(shown.getView()).containsAll(List.of("Slow Roll", "Bayou Lights"));
        }, 20000));

        // The header names the mixtape, readable on the colour the cover gives it (and on the collapsed toolbar).
        View header = activity.findViewById(R.id.layout_mixtapedetail_info);
        // The header becomes a ColorDrawable only after the cover's colour is applied, so the test
        // waits for that before reading the colour.
        assertTrue(Host.waitFor(() -> header.getBackground() instanceof ColorDrawable, 10000));
        int color = ((ColorDrawable) header.getBackground()).getColor();
        TextView title = activity.findViewById(R.id.textview_mixtapedetail_title);
        assertEquals("Concrete Gold", title.getText().toString());
        for (int id : new int[]{R.id.textview_mixtapedetail_title, R.id.textview_mixtapedetail_artist,
                R.id.textview_mixtapedetail_info, R.id.textview_mixtapedetail_collapsedtitle}) {
            // Each header text, including the collapsed toolbar title, must reach a 4.5:1 contrast
            // against that colour.
            assertTrue(Host.readableOn(activity.findViewById(id), color));
        }
    }

    @Test
    public void viewAllNewReleasesListsEachReleasedMixtapeOnceAfterPaging() throws Exception {
        MainActivity activity = explore();
        scrolledNewReleases(activity);

        List<String> texts = texts(activity.getCurrentlyShownFragment().getView());
        for (String title : List.of("Concrete Gold", "Midnight Circuit", "Hometown Static")) {
            // A page loaded twice would show a title twice, so each title must be counted exactly
            // once.
            assertEquals(title, 1, Collections.frequency(texts, title));
        }
        // Signal Fire is an upcoming mixtape, which opens an upcoming screen, so it must not
        // appear among the released ones.
        assertFalse(texts.contains("Signal Fire"));
    }

    // On a short screen the three new releases do not fit, so the list scrolls.
    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void aScrolledNewReleasesListShowsItsMixtapesAgainAfterADetailsScreen() throws Exception {
        MainActivity activity = explore();
        // The search is limited to the scrolled list, so the title is found among its rows.
        click(Host.find(scrolledNewReleases(activity), "Hometown Static"));
        assertTrue(Host.waitFor(() -> {
            Host.announceNetwork();
            Fragment shown = activity.getCurrentlyShownFragment();
            return shown instanceof MixtapeDetailsFragment && texts(shown.getView()).contains("Same Block");
        }, 20000));

        // Back pops the details screen off the back stack. The list must then show its rows again,
        // still scrolled.
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof MixtapesListFragment
                && texts(activity.getCurrentlyShownFragment().getView()).contains("Hometown Static"), 20000));
    }

    @Test
    public void chartsAllTimeTabShowsThatPeriodsList() throws Exception {
        MainActivity activity = explore();
        // row() gives the parent of the "Popular Mixtapes" title, and its view-all button opens
        // the charts.
        click(row(activity, "Popular Mixtapes").findViewById(R.id.explore_album_list_view_all_button));
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof ChartsFragment, 20000));

        TabLayout tabs = activity.findViewById(R.id.charts_tab_layout);
        // The third tab, index 2, is the all-time period.
        tabs.getTabAt(2).view.performClick();
        ViewPager pager = activity.findViewById(R.id.charts_view_pager);

        Fragment charts = activity.getCurrentlyShownFragment();

        assertTrue(Host.waitFor(() -> {
            // Under this tag the pager's adapter keeps the page at position 2 in ChartsFragment's
            // child manager. The page can be null until the pager has built it.
            Fragment allTime = charts.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.charts_view_pager + ":2");
            return pager.getCurrentItem() == 2 && allTime != null
                    && texts(allTime.getView()).containsAll(List.of("1", "Hometown Static", "Concrete Gold"));
        }, 20000));
    }

    @Test
    public void upcomingMixtapeOpensItsUpcomingScreen() throws Exception {
        MainActivity activity = explore();
        RecyclerView rows = activity.findViewById(R.id.recycler_explore);
        // A large scroll brings the Upcoming rows, far down the Explore list, into layout so that
        // they are bound.
        rows.scrollBy(0, 5000);
        assertTrue(Host.waitFor(() -> Host.find(activity.getWindow().getDecorView(), "Signal Fire") != null, 10000));
        click(Host.find(activity.getWindow().getDecorView(), "Signal Fire"));

        assertTrue(Host.waitFor(() -> {
            Fragment shown = activity.getCurrentlyShownFragment();
            return shown instanceof UpcomingMixtapeDetailsFragment
                    && texts(shown.getView()).containsAll(List.of("Signal Fire", "Lyric Vale"));
        }, 20000));
    }

    @Test
    public void scrollingTheUpcomingViewAllListToItsEndShowsTheSecondPage() throws Exception {
        MainActivity activity = explore();
        RecyclerView rows = activity.findViewById(R.id.recycler_explore);
        rows.scrollBy(0, 5000);
        assertTrue(Host.waitFor(() -> Host.find(activity.getWindow().getDecorView(), "Upcoming Mixtapes") != null, 10000));
        click(row(activity, "Upcoming Mixtapes").findViewById(R.id.explore_album_list_view_all_button));
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof MixtapesListFragment
                && texts(activity.getCurrentlyShownFragment().getView()).contains("Signal Fire"), 20000));
        RecyclerView list = activity.findViewById(R.id.recyclerview_mixtapes);

        // The first page holds 20 of the 23 upcoming mixtapes; Zephyr Tape 21 comes on the second.
        assertTrue(Host.waitFor(() -> {
            // Every poll scrolls to the current last item. Once the second page arrives the count
            // grows, and the next poll scrolls to the new end.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(activity.getCurrentlyShownFragment().getView()).contains("Zephyr Tape 21");
        }, 20000));
    }

    private static MainActivity explore() throws Exception {
        // The server must be up and the token stored before the activity is built, so its first
        // requests reach the local server signed in.
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Host.texts trims texts and skips empty ones.
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Concrete Gold"), 20000));
        return activity;
    }

    /** New Mixtapes' "view all" opened and its list scrolled down as far as it goes. */
    private static RecyclerView scrolledNewReleases(MainActivity activity) {
        click(row(activity, "New Mixtapes").findViewById(R.id.explore_album_list_view_all_button));
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof MixtapesListFragment
                && texts(activity.getCurrentlyShownFragment().getView()).contains("Hometown Static"), 20000));
        RecyclerView list = activity.findViewById(R.id.recyclerview_mixtapes);
        list.scrollBy(0, 5000);
        // Polls a condition that never holds, purely to run the looper for two seconds while the
        // scrolled rows and any next page settle. The result is ignored.
        Host.waitFor(() -> false, 2000);
        return list;
    }

    /** The Explore row whose title is the given text. */
    private static View row(MainActivity activity, String title) {
        // A title no visible view shows makes find return null, and the test then fails with a
        // NullPointerException.
        return (View) Host.find(activity.getWindow().getDecorView(), title).getParent();
    }

    /** Clicks the view or, as a tap on it would, the nearest parent that listens for clicks. */
    private static void click(View view) {
        // When no ancestor listens, the walk stops at the root, and the root gets the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is null, invisible or gone contributes nothing, nor do its children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            // Texts are added as they are, untrimmed and including empty ones, so the exact-match
            // counts compare against displayed text.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
