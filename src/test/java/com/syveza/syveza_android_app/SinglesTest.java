package com.syveza.syveza_android_app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syveza.syveza_android_app.features.explore.singles.SinglesListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SinglesTest {

    @Test
    public void singlesTabListsSpotlightAndTheAllFilterReloadsWithOlderSingles() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.navigation_singles).performClick();
        assertTrue(Host.waitFor(() -> activity.getCurrentlyShownFragment() instanceof SinglesListFragment
                && Host.texts(activity).contains("Run It Back"), 20000));
        assertFalse(Host.texts(activity).contains("Low Tide"));

        activity.findViewById(R.id.chip_singles_all).performClick();

        assertTrue(Host.waitFor(() -> Host.texts(activity).containsAll(
                java.util.List.of("Run It Back", "Paper Planes Fly", "Low Tide")), 20000));
    }
}
