package com.syveza.syveza_android_app.features.search;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchFragmentTest {

    private MainActivity activity;

    @Before
    public void openSearch() throws Exception {
        Host.start();
        Host.signInSeededUser();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> Host.texts(activity).contains("New Mixtapes"), 20000);
        activity.findViewById(R.id.navigation_search).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.edittext_search) != null, 5000);
    }

    @Test
    public void typingAQueryShowsMatchingSongsArtistsMixtapesAndVideos() {
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("nova");

        assertTrue(Host.waitFor(() -> {
            List<String> texts = Host.texts(activity);
            return texts.contains("Nova Reign") && texts.contains("Midnight Circuit") && texts.contains("Run It Back")
                    && texts.contains("Nova Reign - Run It Back (Live)");
        }, 20000));
    }

    @Test
    public void anEmptyQueryShowsTrendingThenRecentSearches() {
        String trending = activity.getString(R.string.trending_header);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(trending), 20000));

        ((EditText) activity.findViewById(R.id.edittext_search)).setText("kilo");
        String artists = activity.getString(R.string.search_artist_header);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(artists), 20000));
        click(activity, "Kilo Banks");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Popular Songs"), 20000));
        Host.waitFor(() -> false, 1000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.waitFor(() -> false, 1000);
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("");

        String recent = activity.getString(R.string.recent_searches_header);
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
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(recent)
                && Host.texts(activity).contains("Kilo Banks - Concrete Gold Freestyle"), 20000));
    }

    /** Clicks the list row that shows the text. */
    public static void click(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
