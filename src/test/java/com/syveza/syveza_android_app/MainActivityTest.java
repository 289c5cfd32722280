/*
 * Checks under Robolectric that a signed-in start of MainActivity shows Explore filled with server
 * data. The server is started and the seeded user signed in before the activity is built, and the
 * screen's texts are polled for up to 20 s.
 */
package com.syveza.syveza_android_app;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void signedInStartShowsExploreFilledFromTheServer() throws Exception {
        Host.start();
        Host.signInSeededUser();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(Host.waitFor(() -> {
            List<String> texts = Host.texts(activity);
            return texts.contains("New Mixtapes") && texts.contains("Concrete Gold");
        }, 20000));
    }
}
